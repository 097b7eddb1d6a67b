/*
 * Robolectric tests of the Vungle adapters and VungleErrorCode. They check load and show callback
 * sequences for both ad kinds, the errors for an empty app id, a missing placement and a
 * never-loaded ad, and the cancelling of an older load by a newer one on the same placement. Load
 * results arrive through the main looper, so tests idle it before showing or asserting.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import static com.unity3d.mediation.HostSupport.configuration;
import static com.unity3d.mediation.HostSupport.idleMainLooper;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.unity3d.mediation.HostSupport.CallbackLog;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.vungleadapter.InterstitialAdapter;
import com.unity3d.mediation.vungleadapter.RewardedAdapter;
import com.vungle.warren.error.VungleException;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The Vungle adapters as the host joins them, on the Vungle stand-in. The stand-in stays initialized
 * once a load has initialized it, so the methods run in name order and the failed initialization
 * comes first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VungleAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptyAppIdFailsTheLoadWithInitializationError() {
        CallbackLog log = new CallbackLog();
        // The failed initialization surfaces as a load failure: the host sees
        // INITIALIZATION_ERROR, and the description holds the init error name and then the SDK
        // message. A method name sorting before this one could let an earlier load initialize the
        // SDK first.
        new InterstitialAdapter().createAd(context, configuration("appId=", "placementId=first")).load(log);
        assertEquals(List.of("onFailed(INITIALIZATION_ERROR, Vungle experienced a load error: SDK_INITIALIZATION_FAILED : App id is empty)"), log.calls);
    }

    @Test
    public void errorCodesMapToMediationErrors() {
        // Each code is run through both mappers, so each side shows its one specific mapping and
        // its SDK_ERROR fallback. The message puts the numeric code before the exception's text.
        VungleException notInitialized = new VungleException(VungleException.NOT_INITIALIZED, "not yet");
        VungleException notPlayable = new VungleException(VungleException.AD_NOT_PLAYABLE, "gone");
        assertEquals(AdapterLoadError.INITIALIZATION_ERROR, VungleErrorCode.parseLoadError(notInitialized));
        assertEquals(AdapterLoadError.SDK_ERROR, VungleErrorCode.parseLoadError(notPlayable));
        assertEquals(AdapterShowError.AD_NOT_LOADED, VungleErrorCode.parseShowError(notPlayable));
        assertEquals(AdapterShowError.SDK_ERROR, VungleErrorCode.parseShowError(notInitialized));
        assertEquals("Vungle experienced an error: code 3 : gone", VungleErrorCode.getErrorMessage(notPlayable));
    }

    @Test
    public void interstitialLoadsAndShows() {
        CallbackLog log = new CallbackLog();
        IMediationInterstitialAd ad = new InterstitialAdapter().createAd(context, configuration("appId=app", "placementId=interstitial"));
        ad.load(log);
        // The load result is posted to the main looper, so idling delivers onLoaded before show is
        // called.
        idleMainLooper();
        ad.show(context, log);
        assertEquals(List.of("onLoaded", "onShown", "onImpression", "onClosed"), log.calls);
    }

    @Test
    public void newerLoadForThePlacementFailsTheOlder() {
        CallbackLog older = new CallbackLog();
        CallbackLog newer = new CallbackLog();
        new InterstitialAdapter().createAd(context, configuration("appId=app", "placementId=shared")).load(older);
        // Two separately created ads on the same placement: the older listener gets
        // TOO_MANY_REQUESTS with a message naming the placement twice, and only the newer listener
        // gets onLoaded.
        new InterstitialAdapter().createAd(context, configuration("appId=app", "placementId=shared")).load(newer);
        idleMainLooper();
        assertEquals(List.of("onFailed(TOO_MANY_REQUESTS, Vungle experienced a load error: Load attempt for placementId: shared "
            + "has been cancelled due to new load started for the placementId shared.)"), older.calls);
        assertEquals(List.of("onLoaded"), newer.calls);
    }

    @Test
    public void rewardedLoadsAndShowsForAdm() {
        CallbackLog log = new CallbackLog();
        // Loading with an adm gives a rewarded run where onUserRewarded carries a VungleReward
        // before onClosed.
        IMediationRewardedAd ad = new RewardedAdapter().createAd(context, configuration("appId=app", "placementId=rewarded", "adm=<bid/>"));
        ad.load(log);
        idleMainLooper();
        ad.show(context, log);
        assertEquals(List.of("onLoaded", "onShown", "onImpression", "onUserRewarded(VungleReward)", "onClosed"), log.calls);
    }

    @Test
    public void showWithoutLoadedAdFailsWithAdNotLoaded() {
        CallbackLog notLoaded = new CallbackLog();
        // Showing an ad that was never loaded fails at once with AD_NOT_LOADED. The SDK's own
        // message appears without the adapter's prefix.
        new RewardedAdapter().createAd(context, configuration("appId=app", "placementId=never-loaded")).show(context, notLoaded);
        assertEquals(List.of("onFailed(AD_NOT_LOADED, Ad can't be played)"), notLoaded.calls);

        CallbackLog noPlacement = new CallbackLog();
        // With no placementId parameter the instance id is "". The load fails with
        // INVALID_PLACEMENT, and a later show still fails with AD_NOT_LOADED.
        IMediationInterstitialAd ad = new InterstitialAdapter().createAd(context, configuration("appId=app"));
        assertEquals("", ad.getAdSourceInstance());
        ad.load(noPlacement);
        ad.show(context, noPlacement);
        assertEquals(List.of("onFailed(INVALID_PLACEMENT, Vungle experienced a load error: PlacementId is empty)",
            "onFailed(AD_NOT_LOADED, Vungle experienced a show error: PlacementId is empty)"), noPlacement.calls);
    }
}
