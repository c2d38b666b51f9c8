package com.syletia.laquesis.domain.entities;

/**
 * The platform a test or flag is defined for. toString gives the value the API and the local
 * tables use.
 */
public enum Channel {
    ANDROID("android"),
    IOS("ios"),
    WEB("web");

    private final String value;

    Channel(String value) {
        this.value = value;
    }

    /** Definitions are requested for Android only, so a missing or unknown value reads as ANDROID. */
    public static Channel fromString(String value) {
        if (value != null) {
            for (Channel channel : values()) {
                if (channel.value.equalsIgnoreCase(value.trim())) return channel;
            }
        }
        return ANDROID;
    }

    @Override
    public String toString() {
        return value;
    }
}
