/*
 * Stores, reads and deletes a serialized LocationParameters under one fixed file name through
 * SerializeUtils. It also reports whether saved location data can be considered restored.
 */
package com.belvibex.verticals.base.helpers;

import android.content.Context;

import com.belvibex.verticals.base.data.fields.LocationParameters;
import com.belvibex.verticals.base.utils.util.SerializeUtils;

import java.io.InputStream;

/**
 * Class for caching the location object.
 */
@Deprecated
public class LocationCache {
    /**
     * Tri-state flag. When non-null it overrides the file-existence check in
     * isLocationDataRestored; null falls back to checking the file.
     */
    public static Boolean locationParamsLoadedFromFile;

    private static final String LOCATION_DATA_FILE = "locationSavedData";

    private LocationCache() {
    }

    public static void deleteLocationData(Context context) {
        SerializeUtils.remove(context, LOCATION_DATA_FILE);
    }

    private static boolean isLocationDataFileExists(Context context) {
        // The data is written with openFileOutput, so it lives in the app's files directory.
        return context.getFileStreamPath(LOCATION_DATA_FILE).exists();
    }

    public static boolean isLocationDataRestored(Context context) {
        if (locationParamsLoadedFromFile != null) {
            return locationParamsLoadedFromFile;
        }

        return isLocationDataFileExists(context);
    }

    public static LocationParameters readLocationData(Context context) {
        InputStream locationDataInputStream = SerializeUtils.readSettingsWithStream(context, LOCATION_DATA_FILE);

        if ((null != locationDataInputStream)) {
            LocationParameters locationParameters = (LocationParameters) SerializeUtils.stringToObject(locationDataInputStream);

            if (locationParameters != null) {
                return locationParameters;
            }

            // Content that deserializes to null is deleted so later reads stop retrying it. The
            // caller then gets null, the same as when nothing was stored.
            SerializeUtils.remove(context, LOCATION_DATA_FILE);
        }

        return null;
    }

    public static void writeLocationData(Context context, LocationParameters locationParameters) {
        String serializedLocation = SerializeUtils.objectToString(locationParameters);

        // A null or empty serialization still writes an empty string, replacing any previously
        // saved data.
        if ((serializedLocation != null) && !serializedLocation.equalsIgnoreCase("")) {
            SerializeUtils.writeSettings(context, serializedLocation, LOCATION_DATA_FILE);
        } else {
            SerializeUtils.writeSettings(context, "", LOCATION_DATA_FILE);
        }
    }


}
