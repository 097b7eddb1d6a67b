// Stand-in for the Vungle SDK, which can't be had here: told how a placement's load ended.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, VungleException exception);
}
