/*
 * Robolectric tests that drive the AdColony adapters as the host would, through CallbackLog, and
 * assert exact callback sequences for successful interstitial and rewarded runs, for configuration
 * failures and for a second show. No looper idling is used: the asserted callbacks are already
 * recorded when load and show return.
 */
package com.unity3d.mediation.adcolonyadapter;

import static com.unity3d.mediation.HostSupport.configuration;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.unity3d.mediation.HostSupport.CallbackLog;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The AdColony adapters as the host joins them, on the AdColony stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdColonyAdaptersTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void interstitialLoadsAndShows()
    {
        CallbackLog log = new CallbackLog();
        IMediationInterstitialAd ad = new InterstitialAdapter().createAd(context, configuration("appId=app", "zoneId=interstitial"));
        ad.load(log);
        ad.show(context, log);
        // A full interstitial run yields exactly these four callbacks in this order.
        assertEquals(List.of("onLoaded", "onShown", "onImpression", "onClosed"), log.calls);
    }

    @Test
    public void rewardedLoadsAndShowsForAdm()
    {
        CallbackLog log = new CallbackLog();
        IMediationRewardedAd ad = new RewardedAdapter().createAd(context, configuration("appId=app", "zoneId=rewarded", "adm=<bid/>"));
        ad.load(log);
        ad.show(context, log);
        // With an adm set, the rewarded run adds onUserRewarded carrying an AdColonyRewardResult
        // between onImpression and onClosed.
        assertEquals(List.of("onLoaded", "onShown", "onImpression", "onUserRewarded(AdColonyRewardResult)", "onClosed"), log.calls);
    }

    @Test
    public void loadFailsWithoutAppIdOrZone()
    {
        CallbackLog noAppId = new CallbackLog();
        // An empty appId makes configure return false, so the load reports INITIALIZATION_ERROR
        // and nothing else.
        new InterstitialAdapter().createAd(context, configuration("appId=", "zoneId=interstitial")).load(noAppId);
        assertEquals(List.of("onFailed(INITIALIZATION_ERROR, AdColony experienced a load error : SDK could not be configured)"), noAppId.calls);

        CallbackLog noZone = new CallbackLog();
        // An empty zoneId still configures, but the request reports NO_FILL, and the message ends
        // with the empty zone name.
        IMediationRewardedAd ad = new RewardedAdapter().createAd(context, configuration("appId=app", "zoneId="));
        ad.load(noZone);
        assertEquals(List.of("onFailed(NO_FILL, AdColony experienced a load error : Request not filled for zone )"), noZone.calls);
    }

    @Test
    public void playedAdHasExpired()
    {
        CallbackLog log = new CallbackLog();
        IMediationInterstitialAd ad = new InterstitialAdapter().createAd(context, configuration("appId=app", "zoneId=interstitial"));
        ad.load(log);
        ad.show(context, log);
        log.calls.clear();
        ad.show(context, log);
        // After one show the loaded ad is used up, so a second show reports AD_NOT_LOADED.
        // Clearing the log first keeps only that second show's callbacks.
        assertEquals(List.of("onFailed(AD_NOT_LOADED, AdColony Ad is null or has expired)"), log.calls);
    }
}
