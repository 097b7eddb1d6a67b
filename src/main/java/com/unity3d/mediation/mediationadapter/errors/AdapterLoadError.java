package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterLoadError
{
    /** The SDK is not initialized, or could not be. */
    INITIALIZATION_ERROR,
    /** A newer load for the same placement replaced this one. */
    TOO_MANY_REQUESTS,
    /** The ad network had no ad to give. */
    NO_FILL,
    /** No placement was configured, so nothing could be requested. */
    INVALID_PLACEMENT,
    /** Any other error that the SDK reported. */
    SDK_ERROR
}
