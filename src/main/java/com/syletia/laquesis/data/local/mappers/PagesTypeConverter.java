/*
 * Stores a survey's page list as JSON in a single Room column; SurveyLocalEntity names this
 * converter for its pages field. Both methods share one static Gson and go through
 * GsonInstrumentation.
 */
package com.syletia.laquesis.data.local.mappers;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.laquesis.data.local.entities.PagesLocalEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

@Instrumented
public class PagesTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<PagesLocalEntity> stringToList(String data) {
        // Null text yields Collections.emptyList(), which is immutable, rather than null, so
        // readers need no null check.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<PagesLocalEntity>>() {
        }.getType();

        return GsonInstrumentation.fromJson(gson, data, listType);
    }

    @TypeConverter
    public static String listToString(List<PagesLocalEntity> localEntityList) {
        return GsonInstrumentation.toJson(gson, localEntityList);
    }

}
