package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

/**
 * What the mediation host creates by class name to make rewarded ads.
 */
public interface IMediationRewardedAdapter
{
    IMediationRewardedAd createAd(Context context, MediationAdapterConfiguration adAdapterConfiguration);
}
