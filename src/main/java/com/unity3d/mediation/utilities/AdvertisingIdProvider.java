package com.unity3d.mediation.utilities;

import android.content.Context;

/**
 * Fetches the device's advertising ID and keeps it.
 */
public interface AdvertisingIdProvider
{
    void loadAdvertisingId(Context context);

    String getAdvertisingId();
}
