/*
 * Rewarded counterpart of the interstitial ad contract: load first, then show with a separate
 * rewarded show listener.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.content.Context;

public interface IMediationRewardedAd
{
    void load(IMediationRewardedLoadListener loadListener);

    void show(Context context, IMediationRewardedShowListener showListener);

    String getAdSourceInstance();
}
