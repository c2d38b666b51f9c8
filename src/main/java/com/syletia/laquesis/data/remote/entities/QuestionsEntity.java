/*
 * Gson model of one question: id, type, title, a required flag, an int order, its option list and
 * an open properties map, all under JSON keys of the same names.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One question of a survey page. */
public class QuestionsEntity {

	@SerializedName("options")
	private List<OptionsEntity> options;

	@SerializedName("id")
	private String id;

	@SerializedName("type")
	private String type;

	@SerializedName("title")
	private String title;

	/**
	 * If the key is missing from the JSON, this reads as false, so a question counts as optional
	 * unless the JSON says otherwise.
	 */
	@SerializedName("required")
	private boolean required;

	@SerializedName("order")
	private int order;

	/**
	 * Gson fills a Map<String, Object> with its default types: JSON numbers become Double, nested
	 * objects become maps and arrays become lists.
	 */
	@SerializedName("properties")
	private Map<String, Object> properties;

	public List<OptionsEntity> getOptions() {
		return options;
	}

	public void setOptions(List<OptionsEntity> options) {
		this.options = options;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean getRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}
}
