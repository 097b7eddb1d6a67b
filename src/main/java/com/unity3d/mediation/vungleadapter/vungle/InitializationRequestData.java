package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

/**
 * What the Vungle SDK needs to initialize: the app id from the adapter parameters.
 */
public class InitializationRequestData {
    private final String appId;

    private InitializationRequestData(String appId) {
        this.appId = appId;
    }

    public static InitializationRequestData create(MediationAdapterConfiguration configuration) {
        return new InitializationRequestData(configuration.getAdapterParameter("appId"));
    }

    public String getAppId() {
        return appId;
    }
}
