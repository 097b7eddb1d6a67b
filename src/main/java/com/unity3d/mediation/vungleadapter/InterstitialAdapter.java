/*
 * Adapts Vungle interstitials to the mediation interface. createAd reads the placement ID and an
 * optional adm value from the configuration, creates one Vungle interstitial for that placement
 * and returns an ad object that drives it. On load, the Vungle SDK is initialized first if needed,
 * and an initialization failure is reported as a load error. Once the SDK is ready, the ad is
 * loaded by placement or by adm. Whether adm is present picks both the load path and the show
 * path, so the two always match.
 */
package com.unity3d.mediation.vungleadapter;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds;
import com.unity3d.mediation.vungleadapter.vungle.IVungleInterstitialAd;
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData;
import com.unity3d.mediation.vungleadapter.vungle.VungleAds;

public class InterstitialAdapter implements IMediationInterstitialAdapter
{
    /**
     * The public constructor uses the shared VungleAds.vungleAds instance; the package-private one
     * lets code in this package supply another IVungleAds implementation.
     */
    final IVungleAds vungleAds;

    public InterstitialAdapter()
    {
        this(VungleAds.vungleAds);
    }

    InterstitialAdapter(IVungleAds vungleAds)
    {
        this.vungleAds = vungleAds;
    }

    @Override
    public IMediationInterstitialAd createAd(Context context, MediationAdapterConfiguration adAdapterConfiguration)
    {
        // These values are read once per createAd call and captured by the returned ad, so later
        // changes to the configuration do not reach it.
        InitializationRequestData adapterInitializationData = InitializationRequestData.create(adAdapterConfiguration);
        String placementId = adAdapterConfiguration.getAdapterParameter("placementId");
        String adm = adAdapterConfiguration.getAdapterParameter("adm");
        // One interstitial per createAd call, shared by every load and show on the returned ad.
        IVungleInterstitialAd interstitial = vungleAds.createInterstitial(placementId);
        return new IMediationInterstitialAd()
        {
            @Override
            public void load(IMediationInterstitialLoadListener loadListener)
            {
                // Checked on every load, so the initialize call is skipped once the SDK reports it
                // is initialized.
                if (vungleAds.isSdkInitialized())
                {
                    loadAd(adm, loadListener);
                }
                else
                {
                    // The load waits for the initialization callback, so the listener hears either
                    // the load result after success or a single INITIALIZATION_ERROR after
                    // failure.
                    vungleAds.initialize(context, adapterInitializationData, new IMediationInitializationListener()
                    {
                        @Override
                        public void onInitialized()
                        {
                            loadAd(adm, loadListener);
                        }

                        @Override
                        public void onFailed(AdapterInitializationError initializationError, String description)
                        {
                            // With error E and description "d", the message reads "Vungle
                            // experienced a load error: E : d".
                            loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR,
                                "Vungle experienced a load error: " + initializationError + " : " + description);
                        }
                    });
                }
            }

            @Override
            public void show(Context context, IMediationInterstitialShowListener showListener)
            {
                // Uses the same adm test as loadAd, so an ad loaded for adm markup is shown with
                // that markup.
                if (adm == null)
                {
                    interstitial.showAd(showListener);
                }
                else
                {
                    interstitial.showAdForAdm(showListener, adm);
                }
            }

            @Override
            public String getAdSourceInstance()
            {
                // A missing placement ID is reported as an empty string instead of null.
                return placementId == null? "" : placementId;
            }

            // Called both on the immediate path and from the initialization callback, so both
            // paths load the same way.
            private void loadAd(String adm, IMediationInterstitialLoadListener loadListener)
            {
                // Without an adm parameter the ad is loaded by placement alone. Otherwise it is
                // loaded for the adm markup.
                if (adm == null)
                {
                    interstitial.loadAd(loadListener);
                }
                else
                {
                    interstitial.loadAdForAdm(adm, loadListener);
                }
            }
        };
    }
}
