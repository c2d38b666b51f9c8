/*
 * Gson model of a flag entry with a name and a channel string, both bound to JSON keys of the same
 * name and exposed through getters and setters.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One active feature flag. */
public class FlagEntity {

	@SerializedName("name")
	private String name;

	@SerializedName("channel")
	private String channel;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
