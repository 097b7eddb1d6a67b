package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterShowError
{
    /** No playable ad is loaded, or it has expired. */
    AD_NOT_LOADED,
    /** Any other error that the SDK reported. */
    SDK_ERROR
}
