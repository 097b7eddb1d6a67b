/*
 * Seam between the Vungle adapters and the SDK. It lets the SDK's state be checked, lets the SDK
 * be initialized with an app id and a listener, and gives one interstitial or rewarded wrapper per
 * placement id.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

/**
 * The adapters' view of the Vungle SDK.
 */
public interface IVungleAds {
    boolean isSdkInitialized();

    void initialize(Context context, InitializationRequestData initializationRequestData, IMediationInitializationListener initializationListener);

    IVungleInterstitialAd createInterstitial(String placementId);

    IVungleRewardedAd createRewarded(String placementId);
}
