/*
 * Top-level Gson model of the definitions response: the config object and the tests, flags and
 * surveys lists, each bound to the JSON key in its @SerializedName.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** Test definitions response: refresh config, tests, flags and active surveys. */
public class AbTestDataEntity {

	@SerializedName("config")
	private AbTestDataConfigEntity config;

	@SerializedName("tests")
	private List<AbTestEntity> tests;

	@SerializedName("flags")
	private List<FlagEntity> flags;

	/**
	 * This is the remote SurveyIdEntity from this package, not the Room entity of the same name in
	 * data.local.entities.
	 */
	@SerializedName("surveys")
	private List<SurveyIdEntity> surveys;

	public AbTestDataConfigEntity getConfig() {
		return config;
	}

	public void setConfig(AbTestDataConfigEntity config) {
		this.config = config;
	}

	public List<AbTestEntity> getTests() {
		return tests;
	}

	public void setTests(List<AbTestEntity> tests) {
		this.tests = tests;
	}

	public List<FlagEntity> getFlags() {
		return flags;
	}

	public void setFlags(List<FlagEntity> flags) {
		this.flags = flags;
	}

	public List<SurveyIdEntity> getSurveys() {
		return surveys;
	}

	public void setSurveys(List<SurveyIdEntity> surveys) {
		this.surveys = surveys;
	}
}
