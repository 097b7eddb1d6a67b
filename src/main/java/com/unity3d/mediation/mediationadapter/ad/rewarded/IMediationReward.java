package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * The reward that a rewarded ad hands to the host.
 */
public interface IMediationReward
{
}
