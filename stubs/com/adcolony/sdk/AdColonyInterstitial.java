// Stand-in for the AdColony SDK, which can't be had here: an ad that plays once, when shown.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;

    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (expired) {
            return;
        }
        expired = true;
        listener.onOpened(this);
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward(true));
        }
        listener.onClosed(this);
    }

    public boolean isExpired() {
        return expired;
    }
}
