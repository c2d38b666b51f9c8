/*
 * Gson model of the debug definitions response, whose Java field names differ from its JSON keys
 * for tests and flags.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** Debug definitions response: the names of all tests and flags. */
public class DebugAbTestDataEntity {

	/**
	 * The tests key fills debugTests, a list of plain strings rather than test objects.
	 */
	@SerializedName("tests")
	private List<String> debugTests;

	@SerializedName("flags")
	private List<String> debugFlags;

	/**
	 * Uses the same surveys key and the same remote SurveyIdEntity type as AbTestDataEntity.
	 */
	@SerializedName("surveys")
	private List<SurveyIdEntity> surveys;

	public List<String> getDebugTests() {
		return debugTests;
	}

	public void setDebugTests(List<String> debugTests) {
		this.debugTests = debugTests;
	}

	public List<String> getDebugFlags() {
		return debugFlags;
	}

	public void setDebugFlags(List<String> debugFlags) {
		this.debugFlags = debugFlags;
	}

	public List<SurveyIdEntity> getSurveys() {
		return surveys;
	}

	public void setSurveys(List<SurveyIdEntity> surveys) {
		this.surveys = surveys;
	}
}
