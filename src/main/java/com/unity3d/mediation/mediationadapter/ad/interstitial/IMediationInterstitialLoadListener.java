/*
 * Gets the result of one interstitial load: onLoaded, or onFailed with an AdapterLoadError and
 * description.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

public interface IMediationInterstitialLoadListener
{
    void onLoaded();

    void onFailed(AdapterLoadError loadError, String description);
}
