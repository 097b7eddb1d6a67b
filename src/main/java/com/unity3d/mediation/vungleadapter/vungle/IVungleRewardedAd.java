/*
 * Rewarded counterpart of the interstitial wrapper. In the adm variants, loadAdForAdm takes the
 * adm before the listener and showAdForAdm takes it after.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;

public interface IVungleRewardedAd {
    void loadAd(IMediationRewardedLoadListener loadListener);

    void loadAdForAdm(String adm, IMediationRewardedLoadListener loadListener);

    void showAd(IMediationRewardedShowListener showListener);

    void showAdForAdm(IMediationRewardedShowListener showListener, String adm);
}
