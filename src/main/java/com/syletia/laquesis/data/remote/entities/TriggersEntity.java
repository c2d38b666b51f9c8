/*
 * Describes one survey trigger parsed by Gson: an event name, a language and nested groups of
 * conditions. Both mappers copy these fields into a domain Triggers object. The conditions JSON
 * value is an array of arrays, and the mappers keep that grouping as it is.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggersEntity {

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("language")
	private String language;

	/**
	 * Outer list is the groups, inner list is the conditions in each group; for example, [[c1,
	 * c2], [c3]] is two groups. Both mappers loop over this directly, so it must not be null.
	 */
	@SerializedName("conditions")
	private List<List<ConditionsEntity>> conditions;

	public List<List<ConditionsEntity>> getConditions(){
		return conditions;
	}

	public String getEventName(){
		return eventName;
	}

	public String getLanguage(){
		return language;
	}

	public void setConditions(List<List<ConditionsEntity>> conditions) {
		this.conditions = conditions;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
 	public String toString(){
		return 
			"TriggersEntity{" + 
			"event_name = '" + eventName + '\'' + 
			",language = '" + language + '\'' + 
			",conditions = '" + conditions + '\'' + 
			"}";
		}
}
