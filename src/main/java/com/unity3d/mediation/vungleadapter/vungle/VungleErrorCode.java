/*
 * Static helpers that turn a VungleException into the load or show error the host expects, and
 * build a message from its code and text.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.vungle.warren.error.VungleException;

/**
 * Turns the Vungle SDK's exception codes into the mediation errors.
 */
final class VungleErrorCode {
    private VungleErrorCode() {
    }

    /**
     * Only NOT_INITIALIZED maps to INITIALIZATION_ERROR. Every other code, AD_NOT_PLAYABLE
     * included, becomes SDK_ERROR.
     */
    static AdapterLoadError parseLoadError(VungleException exception) {
        return exception.getExceptionCode() == VungleException.NOT_INITIALIZED ? AdapterLoadError.INITIALIZATION_ERROR : AdapterLoadError.SDK_ERROR;
    }

    static AdapterShowError parseShowError(VungleException exception) {
        // Only AD_NOT_PLAYABLE maps to AD_NOT_LOADED. NOT_INITIALIZED and every other code become
        // SDK_ERROR.
        return exception.getExceptionCode() == VungleException.AD_NOT_PLAYABLE ? AdapterShowError.AD_NOT_LOADED : AdapterShowError.SDK_ERROR;
    }

    static String getErrorMessage(VungleException exception) {
        return "Vungle experienced an error: code " + exception.getExceptionCode() + " : " + exception.getLocalizedMessage();
    }
}
