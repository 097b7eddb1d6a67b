/*
 * Vungle interstitial wrapper bound to one placement. Load and show each come in a plain form and
 * an adm form, but loadAdForAdm takes the adm first while showAdForAdm takes it last.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;

public interface IVungleInterstitialAd {
    void loadAd(IMediationInterstitialLoadListener loadListener);

    void loadAdForAdm(String adm, IMediationInterstitialLoadListener loadListener);

    void showAd(IMediationInterstitialShowListener showListener);

    void showAdForAdm(IMediationInterstitialShowListener showListener, String adm);
}
