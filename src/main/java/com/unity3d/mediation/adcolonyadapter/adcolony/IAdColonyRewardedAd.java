/*
 * Rewarded counterpart of the interstitial wrapper contract. The zone id travels inside
 * RewardedAdRequestData, so loadAd takes only the request and the load listener.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;

public interface IAdColonyRewardedAd
{
    void loadAd(RewardedAdRequestData requestData, IMediationRewardedLoadListener loadListener);

    void showAd(IMediationRewardedShowListener showListener);
}
