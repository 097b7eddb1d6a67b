package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationReward;

/**
 * The reward of a Vungle rewarded ad; the SDK tells only that it was earned.
 */
public class VungleReward implements IMediationReward {
}
