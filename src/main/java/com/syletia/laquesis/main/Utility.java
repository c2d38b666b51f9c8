/*
 * Reads the bundled survey.json asset as UTF-8 text and parses it with Gson into a SurveyData
 * object, or returns null when the asset cannot be opened or read.
 */
package com.syletia.laquesis.main;

import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.laquesis.domain.entities.SurveyData;

import java.io.IOException;
import java.io.InputStream;

@Instrumented
public class Utility {
    /**
     * This method is used to read json file
     *
     * @return as class object.
     */
    public static SurveyData loadSurveyFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("survey.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            return GsonInstrumentation.fromJson(gson, json, SurveyData.class);
        } catch (IOException ex) {
            ex.printStackTrace();
            // An IOException is logged and turned into a null result, so callers must handle a
            // missing survey.
            return null;
        }
    }
}
