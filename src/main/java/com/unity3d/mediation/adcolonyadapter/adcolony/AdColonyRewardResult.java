package com.unity3d.mediation.adcolonyadapter.adcolony;

import com.adcolony.sdk.AdColonyReward;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationReward;

/**
 * The reward that AdColony reported, handed to the host.
 */
public class AdColonyRewardResult implements IMediationReward
{
    private final AdColonyReward reward;

    public AdColonyRewardResult(AdColonyReward reward)
    {
        this.reward = reward;
    }
}
