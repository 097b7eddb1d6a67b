/*
 * Gets the lifecycle of one interstitial show. The tests see onShown, onImpression and onClosed in
 * that order, or a single onFailed.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public interface IMediationInterstitialShowListener
{
    void onShown();

    void onImpression();

    void onClicked();

    void onClosed();

    void onFailed(AdapterShowError showError, String description);
}
