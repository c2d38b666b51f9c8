/*
 * Gson model of a page jump rule: a type, the id of the question it tests, the answers in
 * answer_in and a value.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** A page jump rule of a survey page. */
public class RulesEntity {

	@SerializedName("type")
	private String type;

	/**
	 * The snake-case JSON keys question_id and answer_in map to the camel-case fields here.
	 */
	@SerializedName("question_id")
	private String questionId;

	/**
	 * Null if the key is absent, and empty if the JSON sends an empty array.
	 */
	@SerializedName("answer_in")
	private List<String> answerIn;

	@SerializedName("value")
	private String value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public List<String> getAnswerIn() {
		return answerIn;
	}

	public void setAnswerIn(List<String> answerIn) {
		this.answerIn = answerIn;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
