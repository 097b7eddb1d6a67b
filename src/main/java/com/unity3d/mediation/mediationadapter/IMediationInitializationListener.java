package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;

/**
 * Told once whether an ad network's SDK could be initialized.
 */
public interface IMediationInitializationListener
{
    void onInitialized();

    void onFailed(AdapterInitializationError initializationError, String description);
}
