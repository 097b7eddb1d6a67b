package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

/**
 * What the mediation host creates by class name to make interstitial ads.
 */
public interface IMediationInterstitialAdapter
{
    IMediationInterstitialAd createAd(Context context, MediationAdapterConfiguration adAdapterConfiguration);
}
