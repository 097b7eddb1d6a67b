// Stand-in for the Vungle SDK, which can't be had here. It serves no real ads: init needs a
// non-empty app id, a load after init makes that placement's ad playable (answered on the main
// looper, as a network load would be), and playing a playable ad runs it to its end at once.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class Vungle {
    private static boolean initialized;

    /** The adm markup of each placement's playable ad, null for an ad loaded by placement alone. */
    private static final Map<String, String> playableAds = new HashMap<>();

    private Vungle() {
    }

    public static synchronized void init(String appId, Context context, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onError(new VungleException(VungleException.INVALID_APP_ID, "App id is empty"));
        } else {
            initialized = true;
            callback.onSuccess();
        }
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        loadAd(id, null, null, callback);
    }

    public static void loadAd(String id, String adm, AdConfig adConfig, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (Vungle.class) {
                if (!initialized) {
                    callback.onError(id, new VungleException(VungleException.NOT_INITIALIZED, "Vungle is not initialized"));
                    return;
                }
                playableAds.put(id, adm);
            }
            callback.onAdLoad(id);
        });
    }

    public static boolean canPlayAd(String id) {
        return canPlayAd(id, null);
    }

    public static synchronized boolean canPlayAd(String id, String adm) {
        return playableAds.containsKey(id) && Objects.equals(adm, playableAds.get(id));
    }

    public static void playAd(String id, AdConfig adConfig, PlayAdCallback callback) {
        playAd(id, null, adConfig, callback);
    }

    public static synchronized void playAd(String id, String adm, AdConfig adConfig, PlayAdCallback callback) {
        if (!playableAds.remove(id, adm)) {
            callback.onError(id, new VungleException(VungleException.AD_NOT_PLAYABLE, "No playable ad for placement " + id));
            return;
        }
        callback.onAdStart(id);
        callback.onAdViewed(id);
        callback.onAdRewarded(id);
        callback.onAdEnd(id, true, false);
        callback.onAdEnd(id);
    }
}
