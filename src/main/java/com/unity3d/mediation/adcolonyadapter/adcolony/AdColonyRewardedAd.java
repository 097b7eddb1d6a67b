/*
 * Wraps an AdColony ad loaded through the interstitial API and shown as a rewarded ad. loadAd
 * stores the load listener and requests an ad by placement ID. The shared SDK listener stores the
 * filled ad and forwards load and show events to the stored listeners. showAd stores the show
 * listener and registers a reward callback before showing. Only a successful reward is passed to
 * the show listener, wrapped in an AdColonyRewardResult.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyZone;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public class AdColonyRewardedAd implements IAdColonyRewardedAd
{
    private IMediationRewardedLoadListener loadListener;

    private IMediationRewardedShowListener showListener;

    private AdColonyInterstitial rewardedAd;

    /**
     * Reads the listener fields at callback time, so events go to the listeners from the most
     * recent loadAd and showAd calls.
     */
    private final AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener()
    {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad)
        {
            // Kept before notifying so that isAdLoaded already sees the ad if showAd is called
            // from onLoaded.
            rewardedAd = ad;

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
                // Opening counts as both shown and an impression, reported in that order.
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
    public void showAd(IMediationRewardedShowListener showListener)
    {
        this.showListener = showListener;

        // The reward callback is registered through the static AdColony entry point rather than on
        // this ad, and it is registered before show() so a reward earned during this showing
        // reaches onRewarded.
        AdColony.setRewardListener(this::onRewarded);

        if (isAdLoaded())
        {
            rewardedAd.show();
        }
        else
        {
            showListener.onFailed(AdapterShowError.AD_NOT_LOADED, "AdColony Ad is null or has expired");
        }
    }

    /**
     * A reward whose success() is false produces no callback; a successful one goes to the show
     * listener stored by the latest showAd.
     */
    private void onRewarded(AdColonyReward reward)
    {
        if (reward.success())
        {
            showListener.onUserRewarded(new AdColonyRewardResult(reward));
        }
    }

    /**
     * Check if the loaded ad is still present and valid.
     * @return true if the loaded ad is valid, false otherwise
     */
    private boolean isAdLoaded()
    {
        // Null until a fill arrives; once the SDK marks the stored ad expired this returns false,
        // and showAd reports AD_NOT_LOADED.
        return ((rewardedAd != null) && (!rewardedAd.isExpired()));
    }

    @Override
    public void loadAd(RewardedAdRequestData requestData, IMediationRewardedLoadListener loadListener)
    {
        this.loadListener = loadListener;
        // Placement ID and ad options both come from the request data; the result arrives later
        // through interstitialListener.
        AdColony.requestInterstitial(requestData.getPlacementId(), interstitialListener, requestData.getAdOptions());
    }
}
