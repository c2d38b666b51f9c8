/*
 * Gson model of a survey page: layout, id, int order, its questions and its jump rules, each bound
 * to a JSON key.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One page of a survey. */
public class PagesEntity {

	@SerializedName("layout")
	private String layout;

	/**
	 * Nested JSON objects are parsed into QuestionsEntity; the list is null when the key is
	 * missing.
	 */
	@SerializedName("questions")
	private List<QuestionsEntity> questions;

	@SerializedName("id")
	private String id;

	@SerializedName("order")
	private int order;

	/**
	 * The JSON key is rules, while the local page entity holds the same list under the name
	 * rulesLocalEntities.
	 */
	@SerializedName("rules")
	private List<RulesEntity> rules;

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public List<QuestionsEntity> getQuestions() {
		return questions;
	}

	public void setQuestions(List<QuestionsEntity> questions) {
		this.questions = questions;
	}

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

	public List<RulesEntity> getRules() {
		return rules;
	}

	public void setRules(List<RulesEntity> rules) {
		this.rules = rules;
	}
}
