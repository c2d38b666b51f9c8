/*
 * Checks a ClientConfig and builds two parameter maps from it. defaultParams starts as a copy of
 * the config's defaults and can later be merged into or replaced. params receives fixed entries at
 * construction: country, ninjaVer, env and app version. getBasicParams and getErrorParams build a
 * new map from the country code on each call.
 */
package com.solrarel.clm.clm_android_ninja_base.params;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.Env;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DefaultParams {
    protected Map<String, Object> defaultParams = new HashMap<>();
    protected Map<String, Object> params = new HashMap<>();
    protected String countryCode;
    protected ClientConfig clientConfig;

    public DefaultParams(ClientConfig config) throws RuntimeException {
        if (config == null) throw new RuntimeException("ClientConfig can't be null.");
        countryCode = config.getCountryCode();
        if (config.getContext() == null) {
            throw new RuntimeException("ClientConfig#getContext() can't be null.");
        }
        if (config.getEnvironment() == null) {
            throw new RuntimeException("ClientConfig#getEnvironment() can't be null.");
        }
        clientConfig = config;
        if (clientConfig.getDefaultParams() != null) {
            defaultParams.putAll(clientConfig.getDefaultParams());
        }

        // Lowercased with Locale.ROOT so the result does not depend on the device locale, so "PL"
        // becomes "pl". A null or "" country adds no "cC" entry.
        if (countryCode != null && !countryCode.equals("")) {
            params.put("cC", countryCode.toLowerCase(Locale.ROOT));
        }

        params.put("ninjaVer", "2.9.4");
        if (clientConfig.getEnvironment() != Env.LIVE) params.put("env", "dev");

        String appVersion = clientConfig.getAppVersionValue();
        if (appVersion != null) {
            params.put("v", appVersion);
        }

        // Called from the constructor, so an override runs before any field initializers of the
        // subclass.
        trackerExtra(config);
    }

    public Map<String, Object> getBasicParams() {
        Map<String, Object> params = new HashMap<>();
        // Goes through getCountry, so a null country code gives "" instead of throwing.
        params.put("cC", getCountry().toLowerCase(Locale.ROOT));
        params.put("cH", "android");
        return params;
    }

    public Map<String, Object> getErrorParams(String message, String requestData, String networkName) {
        Map<String, Object> params = getBasicParams();
        params.put("method", requestData);
        params.put("info", message);
        params.put("tracker", networkName);
        return params;
    }

    public void trackerExtra(ClientConfig clientConfig) {}

    public void updateParams(Map<String, Object> params) {
        defaultParams.putAll(params);
    }

    public String getCountry() {
        return countryCode == null ? "" : countryCode;
    }

    public Map<String, Object> getDefaultParams() {
        return this.defaultParams;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    /**
     * Swaps in the caller's map itself, so later updateParams calls write into that map.
     */
    public void replaceParams(Map<String, Object> params) {
        this.defaultParams = params;
    }
}
