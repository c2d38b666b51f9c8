/*
 * Holds one survey as Gson reads it from JSON: its numeric id, its pages, the triggers that can
 * start it, and a nested ConfigEntity with timing values. SurveyDataMapper turns this object into
 * a domain SurveyData. toString prints each part, including the nested objects' own toString
 * output.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyEntity {

	/**
	 * If the "pages" key is absent, Gson leaves this null, and SurveyDataMapper.getPages would
	 * then fail when it calls size().
	 */
	@SerializedName("pages")
	private List<PagesEntity> pages;

	@SerializedName("id")
	private int id;

	@SerializedName("triggers")
	private List<TriggersEntity> triggers;

	/**
	 * SurveyDataMapper.getConfig reads this without a null check, so surveys need a "config"
	 * object.
	 */
	@SerializedName("config")
	private ConfigEntity config;

	public ConfigEntity getConfig(){
		return config;
	}

	public int getId(){
		return id;
	}

	public List<PagesEntity> getPages(){
		return pages;
	}

	public List<TriggersEntity> getTriggers(){
		return triggers;
	}

	public void setConfig(ConfigEntity config) {
		this.config = config;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPages(List<PagesEntity> pages) {
		this.pages = pages;
	}

	public void setTriggers(List<TriggersEntity> triggers) {
		this.triggers = triggers;
	}

	@Override
	public String toString(){
		return 
			"SurveyEntity{" + 
			"pages = '" + pages + '\'' + 
			",id = '" + id + '\'' + 
			",triggers = '" + triggers + '\'' + 
			",config = '" + config + '\'' + 
			"}";
		}
}
