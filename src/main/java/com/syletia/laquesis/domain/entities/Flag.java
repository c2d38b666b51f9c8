/*
 * Holds one feature flag: a name that every constructor lowercases and trims, a channel, a
 * creation time in epoch milliseconds and an enabled state. Constructors without a channel use
 * ANDROID, those without a timestamp take System.currentTimeMillis() at construction, and those
 * without enabled leave it true. Equality and hashing cover name, channel and enabled, so two
 * flags that differ only in createdAt are equal.
 */
package com.syletia.laquesis.domain.entities;

/**
 * Each 'Flag' represents a feature flag with its config
 */
public class Flag {

    /**
     * the name of the flag, i.e. "preAuth"
     */
    private String name;

    /**
     * The channel of the flag.
     */
    private Channel channel;

    /**
     * Defines when this flag was created or last modified
     */
    private long createdAt;

    /**
     * Defines if a flag is enabled or not. Default is enabled
     */
    private boolean enabled = true;

    public Flag(String name, boolean enabled) {
        // A null name throws NullPointerException here; " NewHome " becomes "newhome".
        this.name = name.toLowerCase().trim();
        this.channel = Channel.ANDROID;
        this.createdAt = System.currentTimeMillis();
        this.enabled = enabled;
    }

    public Flag(String name, Channel channel, boolean enabled) {
        this.name = name.toLowerCase().trim();
        this.channel = channel;
        this.createdAt = System.currentTimeMillis();
        this.enabled = enabled;
    }

    public Flag(String name) {
        this.name = name.toLowerCase().trim();
        this.channel = Channel.ANDROID;
        this.createdAt = System.currentTimeMillis();
        this.enabled = true;
    }

    public Flag(String name, Channel channel) {
        this.name = name.toLowerCase().trim();
        this.channel = channel;
        this.createdAt = System.currentTimeMillis();
        this.enabled = true;
    }

    public Flag(String name, Channel channel, long createdAt) {
        this.name = name.toLowerCase().trim();
        this.channel = channel;
        this.createdAt = createdAt;
        this.enabled = true;
    }

    public Flag(String name, Channel channel, long createdAt, boolean enabled) {
        this.name = name.toLowerCase().trim();
        this.channel = channel;
        this.createdAt = createdAt;
        this.enabled = enabled;
    }

    public Channel getChannel() {
        return channel;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        // Stores the argument as given, without the lowercasing and trimming the constructors
        // apply.
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument or a non-Flag throws inside the try and yields false; channels are
        // compared by reference.
        try {
            Flag flag = (Flag) o;
            return this.getName().equals(flag.name) &&
                    this.getChannel() == flag.getChannel() &&
                    this.isEnabled() == flag.isEnabled();
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with the 31 multiplier; a null name or channel
        // contributes 0, and enabled contributes 1 or 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Flag{" +
                "name='" + name + '\'' +
                ", channel=" + channel +
                ", createdAt=" + createdAt +
                ", enabled=" + enabled +
                '}';
    }
}
