/*
 * Holds one A/B test assignment as Gson reads and writes it, using short JSON keys for the test
 * name, variation and channel. The channel starts as the Android value and can be replaced through
 * the setter. The executed flag is plain state with getters and setters.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;
import com.syletia.laquesis.domain.entities.Channel;

public class AbTestEntity {
    @SerializedName("tN")
    private String name;

    @SerializedName("vN")
    private String variation;

    @SerializedName("cH")
    private String channel;

    private boolean isExecuted;

    public AbTestEntity(String name, String variation, boolean isExecuted) {
        this.name = name;
        this.variation = variation;
        // The caller cannot pass a channel, so each new instance is tagged with Channel.ANDROID's
        // string form until setChannel overrides it.
        this.channel = Channel.ANDROID.toString();
        this.isExecuted = isExecuted;
    }

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public String getVariation() {
        return variation;
    }

    public boolean isExecuted() {
        return isExecuted;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExecuted(boolean executed) {
        isExecuted = executed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }
}
