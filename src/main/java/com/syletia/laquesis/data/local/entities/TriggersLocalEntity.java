/*
 * Describes one survey trigger: an event name, a language and a nested list of conditions. It is
 * not a table itself. Instances are written inside SurveyLocalEntity's triggers column, and
 * SurveyDataEntityMapper copies them to and from the domain Triggers type.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.ConditionsTypeConverter;

import java.util.List;

public class TriggersLocalEntity {

    @ColumnInfo(name = "eventName")
    private String eventName;

    @ColumnInfo(name = "language")
    private String language;

    /**
     * The outer list holds condition groups and the inner lists hold their members. The mapper
     * keeps both levels and their order unchanged in either direction.
     */
    @ColumnInfo(name = "conditions")
    @TypeConverters(ConditionsTypeConverter.class)
    private List<List<ConditionsLocalEntity>> conditions;

    public TriggersLocalEntity(String eventName, String language, List<List<ConditionsLocalEntity>> conditions) {
        this.eventName = eventName;
        this.language = language;
        this.conditions = conditions;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLanguage() {
        return language;
    }

    public List<List<ConditionsLocalEntity>> getConditions() {
        return conditions;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setConditions(List<List<ConditionsLocalEntity>> conditions) {
        this.conditions = conditions;
    }
}
