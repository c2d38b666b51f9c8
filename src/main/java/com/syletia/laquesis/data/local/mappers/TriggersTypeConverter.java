/*
 * Lets Room store a list of triggers in a single text column by writing it as JSON with Gson and
 * reading it back, using a TypeToken to keep the generic list type.
 */
package com.syletia.laquesis.data.local.mappers;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

@Instrumented
public class TriggersTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<TriggersLocalEntity> stringToList(String string){
        // A null column reads back as an empty, unmodifiable list instead of null.
        if (string == null) return Collections.emptyList();
        Type listType = new TypeToken<List<TriggersLocalEntity>>() {}.getType();
        return gson.fromJson(string, listType);
    }

    @TypeConverter
    public static String listToString(List<TriggersLocalEntity> triggers){
        return gson.toJson(triggers);
    }
}
