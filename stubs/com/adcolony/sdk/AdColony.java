// Stand-in for the AdColony SDK, which can't be had here. It serves no real ads: configure needs a
// non-empty app id and remembers the zones it is given, and a request for a remembered zone is
// filled at once with an ad that plays to its end when shown.
package com.adcolony.sdk;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public final class AdColony {
    private static final Set<String> configuredZones = new HashSet<>();

    static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    public static synchronized boolean configure(Application application, String appId, String... zoneIds) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        for (String zoneId : zoneIds) {
            if (zoneId != null && !zoneId.isEmpty()) {
                configuredZones.add(zoneId);
            }
        }
        return true;
    }

    public static synchronized void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions adOptions) {
        if (configuredZones.contains(zoneId)) {
            listener.onRequestFilled(new AdColonyInterstitial(listener));
        } else {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
        }
    }

    public static synchronized void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }
}
