package com.unity3d.mediation.example;

import static com.unity3d.mediation.HostSupport.bindAdvertisingIdService;
import static com.unity3d.mediation.HostSupport.configuration;
import static com.unity3d.mediation.HostSupport.idleMainLooper;
import static com.unity3d.mediation.HostSupport.runOffMainThread;

import android.app.Application;

import com.unity3d.mediation.HostSupport.CallbackLog;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.utilities.AdvertisingIdFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example host, not a test: it does the mediation host's part under Robolectric. It creates the
 * adapter named by -Dadapter by its class name and, for each ';'-separated set of name=value adapter
 * parameters in -Dads, creates an ad, loads it and, once loaded, shows it, printing every callback.
 * With -DadvertisingId it binds the advertising-ID stand-in holding that ID and prints what the
 * fetcher gets. The README gives the commands.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception
    {
        String adapterClass = System.getProperty("adapter");
        if (adapterClass != null)
        {
            Object adapter = Class.forName(adapterClass).getConstructor().newInstance();
            for (String ad : System.getProperty("ads", "").split(";"))
            {
                System.out.println(adapterClass + " with " + ad);
                showAd(adapter, configuration(ad.split(",")));
            }
        }

        String advertisingId = System.getProperty("advertisingId");
        if (advertisingId != null)
        {
            bindAdvertisingIdService(context, advertisingId);
            AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher();
            runOffMainThread(() -> fetcher.loadAdvertisingId(context));
            System.out.println("getAdvertisingId() = " + fetcher.getAdvertisingId());
        }
    }

    private void showAd(Object adapter, MediationAdapterConfiguration configuration)
    {
        CallbackLog log = new CallbackLog()
        {
            @Override
            protected void record(String call)
            {
                System.out.println("  " + call);
                super.record(call);
            }
        };
        if (adapter instanceof IMediationInterstitialAdapter)
        {
            IMediationInterstitialAd ad = ((IMediationInterstitialAdapter) adapter).createAd(context, configuration);
            System.out.println("  getAdSourceInstance() = \"" + ad.getAdSourceInstance() + "\"");
            ad.load(log);
            idleMainLooper();
            if (log.calls.contains("onLoaded"))
            {
                ad.show(context, log);
            }
        }
        else
        {
            IMediationRewardedAd ad = ((IMediationRewardedAdapter) adapter).createAd(context, configuration);
            System.out.println("  getAdSourceInstance() = \"" + ad.getAdSourceInstance() + "\"");
            ad.load(log);
            idleMainLooper();
            if (log.calls.contains("onLoaded"))
            {
                ad.show(context, log);
            }
        }
    }
}
