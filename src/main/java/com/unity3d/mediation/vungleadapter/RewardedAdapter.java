/*
 * Adapts Vungle rewarded ads to the mediation interface. createAd reads the placement ID and an
 * optional adm value from the adapter configuration, creates one Vungle rewarded ad for that
 * placement and returns a mediation ad wrapping it. On load, the Vungle SDK is initialized first
 * when it reports it is not initialized, and an initialization failure is turned into a load
 * error. Once the SDK is ready, the ad is loaded by placement or by adm. The presence of adm
 * decides both loading and showing, so the two paths stay paired.
 */
package com.unity3d.mediation.vungleadapter;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds;
import com.unity3d.mediation.vungleadapter.vungle.IVungleRewardedAd;
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData;
import com.unity3d.mediation.vungleadapter.vungle.VungleAds;

public class RewardedAdapter implements IMediationRewardedAdapter
{
    /**
     * The no-argument constructor uses the shared VungleAds.vungleAds instance; the
     * package-private constructor accepts any IVungleAds implementation from code in this package.
     */
    final IVungleAds vungleAds;

    public RewardedAdapter()
    {
        this(VungleAds.vungleAds);
    }

    RewardedAdapter(IVungleAds vungleAds)
    {
        this.vungleAds = vungleAds;
    }

    @Override
    public IMediationRewardedAd createAd(Context context, MediationAdapterConfiguration adAdapterConfiguration)
    {
        // These are read once and captured by the returned ad; changing the configuration
        // afterwards has no effect on it.
        InitializationRequestData adapterInitializationData = InitializationRequestData.create(adAdapterConfiguration);
        String placementId = adAdapterConfiguration.getAdapterParameter("placementId");
        String adm = adAdapterConfiguration.getAdapterParameter("adm");
        // Created eagerly, one per createAd call, and reused by every load and show of the
        // returned ad.
        IVungleRewardedAd rewarded = vungleAds.createRewarded(placementId);
        return new IMediationRewardedAd()
        {
            @Override
            public void load(IMediationRewardedLoadListener loadListener)
            {
                // Evaluated on each load, so initialize runs only while the SDK still reports it
                // is not initialized.
                if (vungleAds.isSdkInitialized())
                {
                    loadAd(adm, loadListener);
                }
                else
                {
                    // Loading is deferred to the initialization callback; the load listener gets
                    // the load result after success, or one INITIALIZATION_ERROR after failure.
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
                            // With error E and description "d", the message becomes "Vungle
                            // experienced a load error: E : d".
                            loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR,
                                "Vungle experienced a load error: " + initializationError + " : " + description);
                        }
                    });
                }
            }

            @Override
            public void show(Context context, IMediationRewardedShowListener showListener)
            {
                // Mirrors the adm test in loadAd, so an ad loaded for adm markup is shown with the
                // same markup.
                if (adm == null)
                {
                    rewarded.showAd(showListener);
                }
                else
                {
                    rewarded.showAdForAdm(showListener, adm);
                }
            }

            @Override
            public String getAdSourceInstance()
            {
                // Never returns null: a missing placement ID yields an empty string.
                return placementId == null? "" : placementId;
            }

            // Shared by the already-initialized path and the initialization callback, so both load
            // the same way.
            private void loadAd(String adm, IMediationRewardedLoadListener loadListener)
            {
                // Without an adm parameter the ad is loaded by placement alone. Otherwise it is
                // loaded for the adm markup.
                if (adm == null)
                {
                    rewarded.loadAd(loadListener);
                }
                else
                {
                    rewarded.loadAdForAdm(adm, loadListener);
                }
            }
        };
    }
}
