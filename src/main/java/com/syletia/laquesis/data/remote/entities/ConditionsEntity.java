/*
 * Gson model of one trigger condition, with string property, operator and value fields, each read
 * and written through a getter and setter pair.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One condition of a survey trigger. */
public class ConditionsEntity {

	@SerializedName("property")
	private String property;

	@SerializedName("operator")
	private String operator;

	/**
	 * Left null when the JSON omits the key.
	 */
	@SerializedName("value")
	private String value;

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
