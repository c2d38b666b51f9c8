/*
 * Static helpers for null checks, number parsing, build info and opening the store page. The
 * methods share no state; failures are either logged through the package's Log and answered with a
 * neutral value, or handled by trying a second intent.
 */
package com.belvibex.verticals.base.utils.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CarsUtils {

    private static final String TAG = "CarsUtils";

    private CarsUtils() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * With value 5 in range 0 to 3 the result is 3. If min is above max, min wins.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Values that are no numbers are left out.
     */
    public static Map<String, Integer> convertToIntMap(Map<String, String> map) {
        // A LinkedHashMap keeps the entries in the input map's order; a null map gives an empty
        // result.
        Map<String, Integer> intMap = new LinkedHashMap<>();
        if (map == null) {
            return intMap;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                // Trimming lets " 12 " parse as 12; "12.5", "abc" or a null value throws, is
                // logged, and that key is skipped.
                intMap.put(entry.getKey(), Integer.parseInt(entry.getValue().trim()));
            } catch (NumberFormatException | NullPointerException e) {
                Log.w(TAG, "convertToIntMap() - not a number: " + entry.getValue());
            }
        }
        return intMap;
    }

    public static boolean isDebug(Context context) {
        // Reads the debuggable flag of the installed app, not of any build setting in code.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String obtainAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "obtainAppVersion() - package not found", e);
            // An empty string, not null, when the package lookup fails.
            return "";
        }
    }

    /**
     * Opens the given store link, or the store page of the given package; without a store app the web
     * page is opened.
     */
    public static void openPlayStore(Context context, String packageName) {
        // A value holding "://" is taken as a complete link and opened as it is.
        if (packageName != null && packageName.contains("://")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        try {
            // If no app handles the market scheme, startActivity throws ActivityNotFoundException
            // and the web page below is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
