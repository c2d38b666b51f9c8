/*
 * Collects SDK setup values and resolves each to an effective value on read. The optional settings
 * are boxed so that null means unset: each getter falls back to a default, and apply copies in
 * only the fields another config has set. The environment and force update are honored only while
 * debug is on, and the interval setters store their minutes only if debug is already on when they
 * are called. Setters return this, so calls can be chained.
 */
package com.syletia.laquesis.domain.entities;

import java.util.List;

/**
 * The LaquesisConfig class holds all parameters relevant to eExperiment SDK usage for your app.
 */
public class LaquesisConfig {

    private String countryCode;
    private String brandName;
    private String appVersion;
    private Environment environment;

    private Boolean debug;
    private Boolean forceUpdate;
    private Boolean log;
    private Integer nextForegroundUpdateInMinutes;
    private Integer nextBackgroundUpdateInMinutes;

    private List<Flag> debugFlagList;
    private List<AbTest> debugAbTestList;

    private static final Environment DEFAULT_ENVIRONMENT = Environment.PROD;
    private static final boolean DEFAULT_LOG = false;
    private static final boolean DEFAULT_DEBUG = false;
    private static final boolean DEFAULT_FORCE_UPDATE = false;
    private static final int DEFAULT_NEXT_FOREGROUND_UPDATE_MINUTES = 0;
    private static final int DEFAULT_NEXT_BACKGROUND_UPDATE_MINUTES = 0;

    public LaquesisConfig() {
    }

    public LaquesisConfig(String countryCode, String brandName, String appVersion) {
        this.countryCode = countryCode;
        this.brandName = brandName;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Environment getEnvironment() {
        // An unset environment means PROD; the check below then overrides any choice unless debug
        // is on, so a non-PROD environment set without setDebug(true) still reads back as PROD.
        Environment env = environment != null ? environment : DEFAULT_ENVIRONMENT;
        // disallow setting an non-prod environment for non-debug flag
        if (!isDebug()) {
            env = Environment.PROD;
        }
        return env;
    }

    public List<AbTest> getDebugAbTestList() {
        return debugAbTestList;
    }

    public List<Flag> getDebugFlagList() {
        return debugFlagList;
    }

    public Integer getDebugNextBackgroundUpdateInMinutes() {
        // Null means never set and yields 0, the same value the setter stores when debug is off,
        // so callers cannot tell the two cases apart.
        return nextBackgroundUpdateInMinutes != null ? nextBackgroundUpdateInMinutes :
                DEFAULT_NEXT_BACKGROUND_UPDATE_MINUTES;
    }

    public Integer getDebugNextForegroundUpdateInMinutes() {
        return nextForegroundUpdateInMinutes != null ? nextForegroundUpdateInMinutes :
                DEFAULT_NEXT_FOREGROUND_UPDATE_MINUTES;
    }

    public boolean isDebug() {
        // Null (never set) counts as false, which in turn forces PROD and turns off force update.
        return debug != null ? debug : DEFAULT_DEBUG;
    }

    public boolean shouldForceUpdate() {
        boolean value = forceUpdate != null ? forceUpdate : DEFAULT_FORCE_UPDATE;
        // Both must hold: setDebugForceUpdate(true) with debug off still returns false.
        return isDebug() && value;
    }

    public boolean shouldLog() {
        // Logging does not depend on debug; unset means false.
        return log != null ? log : DEFAULT_LOG;
    }

    public LaquesisConfig setDebugAbTestList(List<AbTest> debugAbTestList) {
        this.debugAbTestList = debugAbTestList;
        return this;
    }

    public LaquesisConfig setDebugEnvironment(Environment environment) {
        this.environment = environment;
        return this;
    }

    public LaquesisConfig setDebugFlagList(List<Flag> debugFlagList) {
        this.debugFlagList = debugFlagList;
        return this;
    }

    public LaquesisConfig setDebug(boolean enabled) {
        this.debug = enabled;
        return this;
    }

    public LaquesisConfig setDebugForceUpdate(boolean enabled) {
        this.forceUpdate = enabled;
        return this;
    }

    public LaquesisConfig setLog(boolean enabled) {
        this.log = enabled;
        return this;
    }

    /**
     * Order matters: debug is read at call time, so setDebugNextBackgroundUpdateInMinutes(15)
     * before setDebug(true) stores 0, and a later setDebug(true) does not bring back 15.
     */
    public LaquesisConfig setDebugNextBackgroundUpdateInMinutes(int minutes) {
        // set minutes only if debug flag is enabled
        this.nextBackgroundUpdateInMinutes = isDebug() ? minutes : DEFAULT_NEXT_BACKGROUND_UPDATE_MINUTES;
        return this;
    }

    /**
     * Same call-order rule as the background setter: setDebug(true) must come first, or 0 is
     * stored.
     */
    public LaquesisConfig setDebugNextForegroundUpdateInMinutes(int minutes) {
        // set minutes only if debug flag is enabled
        this.nextForegroundUpdateInMinutes = isDebug() ? minutes : DEFAULT_NEXT_FOREGROUND_UPDATE_MINUTES;
        return this;
    }

    /**
     * Merges another config into this one field by field, overwriting only where the other has a
     * non-null value, so a partial config leaves the rest untouched. Lists are assigned by
     * reference, the intervals are copied raw without the debug check their setters apply, and a
     * null argument throws NullPointerException.
     */
    public void apply(LaquesisConfig config) {

        if (config.countryCode != null) {
            this.countryCode = config.countryCode;
        }

        if (config.brandName != null) {
            this.brandName = config.brandName;
        }

        if (config.appVersion != null) {
            this.appVersion = config.appVersion;
        }

        if (config.environment != null) {
            this.environment = config.environment;
        }

        if (config.debugAbTestList != null) {
            this.debugAbTestList = config.debugAbTestList;
        }

        if (config.debugFlagList != null) {
            this.debugFlagList = config.debugFlagList;
        }

        if (config.nextForegroundUpdateInMinutes != null) {
            this.nextForegroundUpdateInMinutes = config.nextForegroundUpdateInMinutes;
        }

        if (config.nextBackgroundUpdateInMinutes != null) {
            this.nextBackgroundUpdateInMinutes = config.nextBackgroundUpdateInMinutes;
        }

        if (config.log != null) {
            this.log = config.log;
        }

        if (config.debug != null) {
            this.debug = config.debug;
        }

        if (config.forceUpdate != null) {
            this.forceUpdate = config.forceUpdate;
        }
    }
}
