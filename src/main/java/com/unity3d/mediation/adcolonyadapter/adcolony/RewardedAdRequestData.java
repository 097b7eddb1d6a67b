package com.unity3d.mediation.adcolonyadapter.adcolony;

/**
 * A rewarded request also carries its zone id, since the rewarded loadAd takes no separate one.
 */
public class RewardedAdRequestData extends RequestData
{
    private final String placementId;

    public RewardedAdRequestData(String placementId, String adm)
    {
        super(adm);
        this.placementId = placementId;
    }

    public String getPlacementId()
    {
        return placementId;
    }
}
