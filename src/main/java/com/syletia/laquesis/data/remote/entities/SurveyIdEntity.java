/*
 * Gson model of one active survey entry: its id, the value under key t held as time, and its
 * trigger list.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One active survey of the definitions response. */
public class SurveyIdEntity {

	@SerializedName("id")
	private String id;

	/**
	 * The JSON key is just t, and the field holds it as a string rather than a parsed number.
	 */
	@SerializedName("t")
	private String time;

	@SerializedName("triggers")
	private List<TriggersEntity> triggers;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public List<TriggersEntity> getTriggers() {
		return triggers;
	}

	public void setTriggers(List<TriggersEntity> triggers) {
		this.triggers = triggers;
	}
}
