/*
 * Defines the Room row for one stored survey in table survey_data. Pages and triggers are each
 * packed into a single text column by their type converters, and the config's two fields are
 * flattened into plain columns of the same row. SurveyDataEntityMapper builds and reads these
 * rows.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.PagesTypeConverter;
import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.List;

@Entity(tableName = "survey_data", primaryKeys = {"id"})
public class SurveyLocalEntity {

    @ColumnInfo(name = "pages")
    @TypeConverters(PagesTypeConverter.class)
    private List<PagesLocalEntity> pages;

    // This is the sole primary key, so Room needs it non-null. SurveyDataEntityMapper parses it
    // with Integer.valueOf, so it must hold decimal digits such as "42".
    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "triggers")
    @TypeConverters(TriggersTypeConverter.class)
    private List<TriggersLocalEntity> triggers;

    // Adds nextSurveyAllowedInSec and delayRenderInSec as ordinary columns of survey_data.
    @Embedded
    private ConfigLocalEntity config;

    public SurveyLocalEntity(List<PagesLocalEntity> pages, @NonNull String id, List<TriggersLocalEntity> triggers, ConfigLocalEntity config) {
        this.pages = pages;
        this.id = id;
        this.triggers = triggers;
        this.config = config;
    }

    public List<PagesLocalEntity> getPages() {
        return pages;
    }

    public String getId() {
        return id;
    }

    public List<TriggersLocalEntity> getTriggers() {
        return triggers;
    }

    public ConfigLocalEntity getConfig() {
        return config;
    }

    public void setPages(List<PagesLocalEntity> pages) {
        this.pages = pages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTriggers(List<TriggersLocalEntity> triggers) {
        this.triggers = triggers;
    }

    public void setConfig(ConfigLocalEntity config) {
        this.config = config;
    }
}
