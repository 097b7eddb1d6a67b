/*
 * Static, non-instantiable facade that writes adapter messages at FINER level to the single
 * java.util.logging logger named com.unity3d.mediation.
 */
package com.unity3d.mediation.logger;

/**
 * The adapters' log, written through java.util.logging.
 */
public final class Logger
{
    private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger("com.unity3d.mediation");

    private Logger()
    {
    }

    public static void finer(String message)
    {
        LOGGER.finer(message);
    }
}
