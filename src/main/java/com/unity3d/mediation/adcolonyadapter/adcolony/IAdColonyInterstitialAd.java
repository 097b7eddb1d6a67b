/*
 * Wrapper contract for one AdColony interstitial. loadAd takes the zone id apart from the
 * RequestData holding the adm, and showAd reports to a show listener separate from the load
 * listener.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;

public interface IAdColonyInterstitialAd
{
    void loadAd(String placementId, IMediationInterstitialLoadListener loadListener, RequestData requestData);

    void showAd(IMediationInterstitialShowListener showListener);
}
