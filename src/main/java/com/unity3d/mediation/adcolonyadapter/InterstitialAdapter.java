/*
 * Adapts AdColony interstitials to the host's interstitial contract. createAd reads the appId,
 * zoneId and adm parameters once and returns an anonymous ad that closes over them and over its
 * own new AdColonyInterstitialAd wrapper, so separate createAd calls never share a wrapper. load
 * configures the AdColony SDK with the createAd context's application, then asks the wrapper to
 * load the zone, passing the adm markup in a RequestData. show goes to the same wrapper that load
 * filled, so it follows a load that reported onLoaded.
 */
package com.unity3d.mediation.adcolonyadapter;

import android.app.Application;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyInterstitialAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyInterstitialAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * Builds interstitial ads on top of the AdColony wrapper, one ad object per createAd call.
 */
public class InterstitialAdapter implements IMediationInterstitialAdapter
{
    @Override
    public IMediationInterstitialAd createAd(Context context, MediationAdapterConfiguration adAdapterConfiguration)
    {
        // Configuration is read once here. The returned ad captures these values.
        String appId = adAdapterConfiguration.getAdapterParameter("appId");
        String zoneId = adAdapterConfiguration.getAdapterParameter("zoneId");
        String adm = adAdapterConfiguration.getAdapterParameter("adm");
        IAdColonyInterstitialAd interstitial = new AdColonyInterstitialAd();
        return new IMediationInterstitialAd()
        {
            @Override
            public void load(IMediationInterstitialLoadListener loadListener)
            {
                // A false result from configure, as with an empty appId in the tests, fails the
                // load at once with INITIALIZATION_ERROR and the wrapper is never asked. The cast
                // requires the application context to be an Application.
                if (AdColony.configure((Application) context.getApplicationContext(), appId, zoneId))
                {
                    interstitial.loadAd(zoneId, loadListener, new RequestData(adm));
                }
                else
                {
                    loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR, "AdColony experienced a load error : SDK could not be configured");
                }
            }

            @Override
            public void show(Context context, IMediationInterstitialShowListener showListener)
            {
                interstitial.showAd(showListener);
            }

            @Override
            public String getAdSourceInstance()
            {
                // Null becomes the empty string so the host always gets a non-null id, for example
                // "" when the configuration has no zoneId parameter.
                return zoneId == null ? "" : zoneId;
            }
        };
    }
}
