package com.unity3d.mediation.adcolonyadapter.adcolony;

import com.adcolony.sdk.AdColonyAdOptions;

/**
 * What an AdColony request carries beside the zone: the adm markup of a bid, or null.
 */
public class RequestData
{
    private final String adm;

    public RequestData(String adm)
    {
        this.adm = adm;
    }

    /**
     * @return the ad options of the request, carrying the adm markup when there is one
     */
    AdColonyAdOptions getAdOptions()
    {
        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        if (adm != null)
        {
            adOptions.setOption("adm", adm);
        }
        return adOptions;
    }
}
