package com.unity3d.mediation.mediationadapter;

import java.util.Map;

/**
 * The adapter parameters that the mediation host holds for one ad source, by name.
 */
public class MediationAdapterConfiguration
{
    private final Map<String, String> adapterParameters;

    public MediationAdapterConfiguration(Map<String, String> adapterParameters)
    {
        this.adapterParameters = adapterParameters;
    }

    /**
     * @return the value of the named parameter, or null when there is none
     */
    public String getAdapterParameter(String name)
    {
        return adapterParameters.get(name);
    }
}
