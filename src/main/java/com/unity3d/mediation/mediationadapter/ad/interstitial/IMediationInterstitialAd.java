/*
 * One interstitial as the host drives it: load with a load listener, then show with a separate
 * show listener.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

public interface IMediationInterstitialAd
{
    void load(IMediationInterstitialLoadListener loadListener);

    void show(Context context, IMediationInterstitialShowListener showListener);

    String getAdSourceInstance();
}
