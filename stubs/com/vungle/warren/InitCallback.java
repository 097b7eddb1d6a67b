// Stand-in for the Vungle SDK, which can't be had here: told whether init succeeded.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);
}
