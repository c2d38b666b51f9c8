/*
 * Serializes a regions response to JSON with Jackson and stores the text through SerializeUtils
 * under the given file name.
 */
package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.belvibex.verticals.base.data.net.responses.RegionsResponse;
import com.belvibex.verticals.base.utils.util.SerializeUtils;

public class FileCache {

    public static void writeRegions(Context context, String fileName, RegionsResponse response) {
        String json = null;
        try {
            ObjectMapper mapper = new ObjectMapper();
            json = mapper.writeValueAsString(response);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        // If serialization fails, json stays null and an empty string is written instead, so the
        // stored entry never receives a null reference.
        SerializeUtils.writeSettings(context, (TextUtils.isEmpty(json) ? "" : json), fileName);
    }


    private FileCache() {
    }
}
