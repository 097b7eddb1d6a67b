/*
 * Thin bridge from IVungleAds to the static Vungle SDK. The initialized state comes straight from
 * Vungle.isInitialized, the result of Vungle.init is passed on to the mediation initialization
 * listener, and each create call builds a new wrapper bound to the given placement id.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Calls the Vungle SDK. The SDK is process-wide, so one shared instance serves every adapter.
 */
public class VungleAds implements IVungleAds {
    public static final VungleAds vungleAds = new VungleAds();

    @Override
    public boolean isSdkInitialized() {
        return Vungle.isInitialized();
    }

    @Override
    public void initialize(Context context, InitializationRequestData initializationRequestData, IMediationInitializationListener initializationListener) {
        // The process-wide SDK is given the application context rather than the caller's, so a
        // shorter-lived context such as an activity is never handed to it. The anonymous callback
        // passes success and error on to the listener.
        Vungle.init(initializationRequestData.getAppId(), context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                initializationListener.onInitialized();
            }

            @Override
            public void onError(VungleException exception) {
                // Every init error becomes SDK_INITIALIZATION_FAILED, with the exception's
                // localized message as the description. This is what the tests' empty app id case
                // produces.
                initializationListener.onFailed(AdapterInitializationError.SDK_INITIALIZATION_FAILED, exception.getLocalizedMessage());
            }
        });
    }

    @Override
    public IVungleInterstitialAd createInterstitial(String placementId) {
        return new VungleInterstitialAd(placementId);
    }

    @Override
    public IVungleRewardedAd createRewarded(String placementId) {
        return new VungleRewardedAd(placementId);
    }
}
