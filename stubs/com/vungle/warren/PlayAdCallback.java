// Stand-in for the Vungle SDK, which can't be had here: told what happens while an ad plays.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdStart(String id);

    void onAdEnd(String id);

    void onAdEnd(String id, boolean completed, boolean isCTAClicked);

    void onAdClick(String id);

    void onAdLeftApplication(String id);

    void onAdRewarded(String id);

    void onError(String id, VungleException exception);

    void onAdViewed(String id);

    void creativeId(String creativeId);
}
