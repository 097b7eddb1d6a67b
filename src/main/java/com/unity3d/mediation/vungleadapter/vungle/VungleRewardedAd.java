/*
 * Loads and shows Vungle rewarded ads for one placement id and reports results, including the
 * reward, to mediation listeners. One static load callback serves every instance and looks up the
 * waiting load listener by placement id in a static map, so a new load for a placement cancels the
 * one still pending. A per-instance play callback forwards shown, clicked, impression, reward,
 * closed and error events to the show listener stored by the last accepted show. Null or empty
 * placement ids are rejected at each entry point before Vungle is called.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Class for Vungle rewarded ad handling
 */
public class VungleRewardedAd implements IVungleRewardedAd {
    private final String placementId;

    private IMediationRewardedShowListener showListener;

    /**
     * Shared across instances; holds at most one pending load listener per placement id, added in
     * setLoadListener and removed by the first load result.
     */
    private static final ConcurrentHashMap<String, IMediationRewardedLoadListener> loadListenerTracker = new ConcurrentHashMap<>();

    /**
     * Removes the listener before calling it so a second result for the same id finds nothing and
     * is ignored.
     */
    private static final LoadAdCallback loadAdCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String id) {
            IMediationRewardedLoadListener listener = loadListenerTracker.remove(id);
            if (listener != null) {
                listener.onLoaded();
            }
        }

        @Override
        public void onError(String id, VungleException exception) {
            IMediationRewardedLoadListener listener = loadListenerTracker.remove(id);
            if (listener != null) {
                listener.onFailed(VungleErrorCode.parseLoadError(exception), VungleErrorCode.getErrorMessage(exception));
            }
        }
    };

    /**
     * Reads the instance's showListener on each event, so it reports to whatever listener the
     * latest successful show stored.
     */
    private final PlayAdCallback playAdCallback = new PlayAdCallback() {
        @Override
        public void onAdStart(String id) {
            if (showListener != null) {
                showListener.onShown();
            }
        }

        // Closing is reported only here; the three-argument end event below ignores completion and
        // click flags.
        @Override
        public void onAdEnd(String id) {
            if (showListener != null) {
                showListener.onClosed();
            }
        }

        @Override
        public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            // Do nothing
        }

        @Override
        public void onAdClick(String id) {
            if (showListener != null) {
                showListener.onClicked();
            }
        }

        @Override
        public void onAdLeftApplication(String id) {
            // Do Nothing
        }

        // Each reward event creates a new VungleReward for the listener; this is the only event
        // that differs from the interstitial callback.
        @Override
        public void onAdRewarded(String id) {
            if (showListener != null) {
                showListener.onUserRewarded(new VungleReward());
            }
        }

        // Show failures are translated with parseShowError, so codes come from the show error set.
        @Override
        public void onError(String id, VungleException exception) {
            if (showListener != null) {
                showListener.onFailed(VungleErrorCode.parseShowError(exception), VungleErrorCode.getErrorMessage(exception));
            }
        }

        @Override
        public void onAdViewed(String id) {
            if (showListener != null) {
                showListener.onImpression();
            }
        }

        @Override
        public void creativeId(String creativeId) {
            // Do nothing.
        }
    };

    public VungleRewardedAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Fails a still-pending listener for this placement before storing the new one: two loads of
     * "P" in a row end with the first listener failed with TOO_MANY_REQUESTS and the second
     * awaiting Vungle.
     */
    private void setLoadListener(IMediationRewardedLoadListener loadListener) {
        IMediationRewardedLoadListener currentListener = loadListenerTracker.remove(placementId);
        if (currentListener != null) {
            currentListener.onFailed(AdapterLoadError.TOO_MANY_REQUESTS, "Vungle experienced a load error: Load attempt for placementId: "+ placementId +" has been cancelled due to new load started for the placementId " + placementId + ".");
        }
        loadListenerTracker.put(placementId, loadListener);
    }

    @Override
    public void loadAd(IMediationRewardedLoadListener loadListener) {
        // A null or empty placement fails at once, since the tracker can't hold it as a key.
        if (placementId != null && !placementId.isEmpty()) {
            setLoadListener(loadListener);
            // Registering first ensures the shared callback can route an immediate result to this
            // listener.
            Vungle.loadAd(placementId, loadAdCallback);
        } else {
            loadListener.onFailed(AdapterLoadError.INVALID_PLACEMENT, "Vungle experienced a load error: PlacementId is empty");
        }
    }

    @Override
    public void loadAdForAdm(String adm, IMediationRewardedLoadListener loadListener) {
        if (placementId != null && !placementId.isEmpty()) {
            setLoadListener(loadListener);
            // Passes adm to Vungle alongside the placement; the pending listener is tracked the
            // same way as in loadAd.
            Vungle.loadAd(placementId, adm, null, loadAdCallback);
        } else {
            loadListener.onFailed(AdapterLoadError.INVALID_PLACEMENT, "Vungle experienced a load error: PlacementId is empty");
        }
    }

    @Override
    public void showAd(IMediationRewardedShowListener showListener) {
        if (placementId != null && !placementId.isEmpty()) {
            // A failed canPlayAd check reports AD_NOT_LOADED and leaves the stored show listener
            // unchanged.
            if (Vungle.canPlayAd(placementId)) {
                this.showListener = showListener;
                Vungle.playAd(placementId, null, playAdCallback);
            } else {
                showListener.onFailed(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
            }
        } else {
            showListener.onFailed(AdapterShowError.AD_NOT_LOADED, "Vungle experienced a show error: PlacementId is empty");
        }
    }

    @Override
    public void showAdForAdm(IMediationRewardedShowListener showListener, String adm) {
        if (placementId != null && !placementId.isEmpty()) {
            // The adm given here must match the one loaded for canPlayAd to pass.
            if (Vungle.canPlayAd(placementId, adm)) {
                this.showListener = showListener;
                Vungle.playAd(placementId, adm, null, playAdCallback);
            } else {
                showListener.onFailed(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
            }
        } else {
            showListener.onFailed(AdapterShowError.AD_NOT_LOADED, "Vungle experienced a show error: PlacementId is empty");
        }
    }
}
