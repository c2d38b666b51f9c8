/*
 * Gson model of an answer option: id, int order and value, each under the JSON key of the same
 * name.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One answer option of a question. */
public class OptionsEntity {

	@SerializedName("id")
	private String id;

	/**
	 * If the key is absent from the JSON, the order stays at 0.
	 */
	@SerializedName("order")
	private int order;

	@SerializedName("value")
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
