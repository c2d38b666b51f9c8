/*
 * Room table survey_ids with one row per active survey, keyed by the id column. The time value
 * sits in column t, and the triggers list is turned into a single column through
 * TriggersTypeConverter.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.List;

/** An active survey id with its time value and triggers (JSON). */
@Entity(tableName = "survey_ids", primaryKeys = {"id"})
public class SurveyIdEntity {
    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @NonNull
    @ColumnInfo(name = "t")
    private String time;

    // This field is not marked @NonNull, so Room allows a null triggers column; id and time are
    // the non-null columns.
    @ColumnInfo(name = "triggers")
    @TypeConverters(TriggersTypeConverter.class)
    private List<TriggersLocalEntity> triggers;

    public SurveyIdEntity(@NonNull String id, @NonNull String time, List<TriggersLocalEntity> triggers) {
        this.id = id;
        this.time = time;
        this.triggers = triggers;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public List<TriggersLocalEntity> getTriggers() {
        return triggers;
    }
}
