package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterInitializationError
{
    /** The ad network's SDK reported that it could not initialize. */
    SDK_INITIALIZATION_FAILED
}
