/*
 * Holds a survey's timing settings as Gson fills them from the snake_case JSON keys: how many
 * seconds to wait before another survey is allowed, and how long to delay rendering. The toString
 * output reuses the JSON key names.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

public class ConfigEntity{
	/**
	 * This is a primitive int, so a missing key leaves it at 0 rather than null.
	 */
	@SerializedName("next_survey_allowed_in_sec")
	private int nextSurveyAllowedInSec;

	@SerializedName("delay_render_in_sec")
	private int delayRenderInSec;

	public int getDelayRenderInSec(){
		return delayRenderInSec;
	}

	public int getNextSurveyAllowedInSec(){
		return nextSurveyAllowedInSec;
	}

	public void setDelayRenderInSec(int delayRenderInSec) {
		this.delayRenderInSec = delayRenderInSec;
	}

	public void setNextSurveyAllowedInSec(int nextSurveyAllowedInSec) {
		this.nextSurveyAllowedInSec = nextSurveyAllowedInSec;
	}

	@Override
 	public String toString(){
		return 
			"Config{" + 
			"next_survey_allowed_in_sec = '" + nextSurveyAllowedInSec + '\'' + 
			",delay_render_in_sec = '" + delayRenderInSec + '\'' + 
			"}";
		}
}
