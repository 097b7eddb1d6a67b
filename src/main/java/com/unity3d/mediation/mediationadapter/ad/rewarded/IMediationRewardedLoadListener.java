/*
 * Gets one rewarded load's result: onLoaded, or onFailed with an AdapterLoadError and description.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

public interface IMediationRewardedLoadListener
{
    void onLoaded();

    void onFailed(AdapterLoadError loadError, String description);
}
