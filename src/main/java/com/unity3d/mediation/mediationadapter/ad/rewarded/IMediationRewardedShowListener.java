/*
 * Has the same show callbacks as the interstitial listener plus onUserRewarded, which the tests
 * see after onImpression and before onClosed.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public interface IMediationRewardedShowListener
{
    void onShown();

    void onImpression();

    void onClicked();

    void onClosed();

    void onFailed(AdapterShowError showError, String description);

    void onUserRewarded(IMediationReward reward);
}
