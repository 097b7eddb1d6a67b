/*
 * Adapts AdColony rewarded ads to the host's rewarded contract in the same way as the interstitial
 * adapter. createAd reads appId, zoneId and adm once, and the returned anonymous ad closes over
 * them and over one new AdColonyRewardedAd wrapper. load configures the SDK and then hands the
 * wrapper a RewardedAdRequestData that carries both the zone and the adm. show reports through the
 * wrapper that load used, and rewards reach the host through the show listener's onUserRewarded.
 */
package com.unity3d.mediation.adcolonyadapter;

import android.app.Application;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyRewardedAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyRewardedAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.RewardedAdRequestData;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * Builds rewarded ads on top of the AdColony wrapper, one ad object per createAd call.
 */
public class RewardedAdapter implements IMediationRewardedAdapter
{
    @Override
    public IMediationRewardedAd createAd(Context context, MediationAdapterConfiguration adAdapterConfiguration)
    {
        // Configuration is read once here. The returned ad captures these values.
        String appId = adAdapterConfiguration.getAdapterParameter("appId");
        String zoneId = adAdapterConfiguration.getAdapterParameter("zoneId");
        String adm = adAdapterConfiguration.getAdapterParameter("adm");
        IAdColonyRewardedAd rewarded = new AdColonyRewardedAd();
        return new IMediationRewardedAd()
        {
            @Override
            public void load(IMediationRewardedLoadListener loadListener)
            {
                // If configure returns false, the load fails with INITIALIZATION_ERROR and the
                // same message the interstitial adapter uses. No request is made.
                if (AdColony.configure((Application) context.getApplicationContext(), appId, zoneId))
                {
                    // The zone goes inside the request object here. A zone that configures but is
                    // empty still reaches the wrapper, and in the tests that gives NO_FILL rather
                    // than an initialization error.
                    rewarded.loadAd(new RewardedAdRequestData(zoneId, adm), loadListener);
                }
                else
                {
                    loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR, "AdColony experienced a load error : SDK could not be configured");
                }
            }

            @Override
            public void show(Context context, IMediationRewardedShowListener showListener)
            {
                rewarded.showAd(showListener);
            }

            @Override
            public String getAdSourceInstance()
            {
                // Null maps to "", so a missing zoneId never reaches the host as null.
                return zoneId == null ? "" : zoneId;
            }
        };
    }
}
