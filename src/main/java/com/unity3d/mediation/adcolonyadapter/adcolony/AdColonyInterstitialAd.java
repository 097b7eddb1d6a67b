/*
 * Wraps one AdColony interstitial for the mediation layer. loadAd stores the load listener and
 * requests an ad from the AdColony SDK. The single SDK listener below stores the filled ad and
 * forwards fill, no-fill, open, close and click events to whichever load or show listener is held
 * at that moment. showAd stores the show listener, then shows the stored ad if it exists and has
 * not expired, and otherwise reports AD_NOT_LOADED, so a successful load must come before a
 * successful show.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public class AdColonyInterstitialAd implements IAdColonyInterstitialAd
{
    private IMediationInterstitialLoadListener loadListener;

    private IMediationInterstitialShowListener showListener;

    private AdColonyInterstitial loadedInterstitialAd;

    /**
     * One listener instance serves both load and show; it reads the listener fields when each
     * callback runs, so events reach the listeners set by the latest loadAd and showAd calls.
     */
    private final AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener()
    {
        @Override
        public void onRequestFilled(AdColonyInterstitial interstitial)
        {
            // Stored before notifying, so a showAd call made from inside onLoaded already finds
            // the ad.
            loadedInterstitialAd = interstitial;

            // Each callback checks for a null listener, so an event with no listener registered
            // for its phase is dropped instead of throwing.
            if (loadListener != null)
            {
                loadListener.onLoaded();
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone)
        {
            if (loadListener != null)
            {
                loadListener.onFailed(
                    AdapterLoadError.NO_FILL, "AdColony experienced a load error : Request not filled for zone " + zone.getZoneID());
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial ad)
        {
            if (showListener != null)
            {
                // Opening is reported as both shown and an impression, with onShown first.
                showListener.onShown();
                showListener.onImpression();
            }
        }

        @Override
        public void onClosed(AdColonyInterstitial ad)
        {
            if (showListener != null)
            {
                showListener.onClosed();
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial ad)
        {
            if (showListener != null)
            {
                showListener.onClicked();
            }
        }
    };

    @Override
    public void loadAd(String placementId, IMediationInterstitialLoadListener loadListener, RequestData requestData)
    {
        this.loadListener = loadListener;
        AdColony.requestInterstitial(placementId, interstitialListener, requestData.getAdOptions());
    }

    @Override
    public void showAd(IMediationInterstitialShowListener showListener)
    {
        // Set before the loaded check so the open, close and click callbacks triggered by show()
        // reach this listener.
        this.showListener = showListener;

        if (isAdLoaded())
        {
            loadedInterstitialAd.show();
        }
        else
        {
            showListener.onFailed(AdapterShowError.AD_NOT_LOADED, "AdColony Ad is null or has expired");
        }
    }

    /**
     * Check if the loaded ad is still present and valid.
     * @return true if the loaded ad is valid, false otherwise
     */
    private boolean isAdLoaded()
    {
        // A filled ad can still fail this check once the SDK reports it expired, in which case
        // showAd reports AD_NOT_LOADED.
        return ((loadedInterstitialAd != null) && (!loadedInterstitialAd.isExpired()));
    }
}
