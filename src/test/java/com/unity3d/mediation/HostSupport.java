/*
 * Test helpers that act as the mediation host under Robolectric. configuration builds a
 * MediationAdapterConfiguration from name=value strings. idleMainLooper and runOffMainThread drive
 * the main looper so callbacks posted there get delivered. bindAdvertisingIdService sends the
 * advertising-ID bind intent to a local service. CallbackLog implements all four listener
 * interfaces, so one object can go to both load and show and record the whole sequence as strings.
 */
package com.unity3d.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.identifier.StandInAdvertisingIdService;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the tests and the example host do in the mediation host's place, under Robolectric.
 */
public final class HostSupport
{
    private HostSupport()
    {
    }

    /**
     * @param parameters adapter parameters as "name=value"
     */
    public static MediationAdapterConfiguration configuration(String... parameters)
    {
        Map<String, String> adapterParameters = new HashMap<>();
        for (String parameter : parameters)
        {
            // A limit of 2 keeps any later '=' in the value, so "adm=a=b" gives the name adm and
            // the value a=b. Name and value are each trimmed.
            String[] nameAndValue = parameter.split("=", 2);
            // A part without '=' and a part like "appId=" both map to "", which is how the tests
            // express an empty parameter. A repeated name keeps its last value, since HashMap.put
            // replaces the earlier one.
            adapterParameters.put(nameAndValue[0].trim(), nameAndValue.length > 1 ? nameAndValue[1].trim() : "");
        }
        return new MediationAdapterConfiguration(adapterParameters);
    }

    /** Runs what SDKs have posted to the main looper, such as load results. */
    public static void idleMainLooper()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a task that blocks on main-thread callbacks, idling the main looper until it ends. */
    public static void runOffMainThread(Runnable task) throws InterruptedException
    {
        Thread thread = new Thread(task);
        thread.start();
        // The task gets its own thread because it waits for callbacks that only the main looper
        // delivers. Blocking the test thread on it would leave the looper unidled and the wait
        // would never end. Each round idles the looper, then waits up to 10 ms for the thread to
        // finish.
        while (thread.isAlive())
        {
            idleMainLooper();
            thread.join(10);
        }
    }

    /** Lets a bind for the advertising-ID intent reach the stand-in service holding this ID. */
    public static void bindAdvertisingIdService(Application application, String advertisingId)
    {
        // The action must match the one the fetcher binds with, the same action
        // AdvertisingIdFetcherTest declares unbindable, so that Robolectric returns the given
        // service for the bind.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.aaa.bbb");
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            intent, new ComponentName("com.aaa.bbb", "AdvertisingIdService"), new StandInAdvertisingIdService(advertisingId));
    }

    /** A load and show listener of either ad kind that records each callback with its arguments. */
    public static class CallbackLog implements IMediationInterstitialLoadListener, IMediationInterstitialShowListener,
        IMediationRewardedLoadListener, IMediationRewardedShowListener
    {
        /**
         * Public and mutable so tests can compare it with an expected list or clear it between
         * steps.
         */
        public final List<String> calls = new ArrayList<>();

        /**
         * Every callback passes through this single hook. HostExample overrides it to print each
         * call as well.
         */
        protected void record(String call)
        {
            calls.add(call);
        }

        @Override
        public void onLoaded()
        {
            record("onLoaded");
        }

        /**
         * Load and show failures can only be told apart by their enum name in the string, for
         * example onFailed(NO_FILL, ...) versus onFailed(AD_NOT_LOADED, ...).
         */
        @Override
        public void onFailed(AdapterLoadError loadError, String description)
        {
            record("onFailed(" + loadError + ", " + description + ")");
        }

        @Override
        public void onShown()
        {
            record("onShown");
        }

        @Override
        public void onImpression()
        {
            record("onImpression");
        }

        @Override
        public void onClicked()
        {
            record("onClicked");
        }

        @Override
        public void onClosed()
        {
            record("onClosed");
        }

        @Override
        public void onFailed(AdapterShowError showError, String description)
        {
            record("onFailed(" + showError + ", " + description + ")");
        }

        /**
         * Only the reward's simple class name is kept, such as AdColonyRewardResult or
         * VungleReward, so tests check which reward type arrived but not its contents. The reward
         * must be non-null because getClass is called on it.
         */
        @Override
        public void onUserRewarded(IMediationReward reward)
        {
            record("onUserRewarded(" + reward.getClass().getSimpleName() + ")");
        }
    }
}
