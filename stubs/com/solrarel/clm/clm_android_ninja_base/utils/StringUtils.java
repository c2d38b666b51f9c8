// Stand-in for the Ninja tracking SDK: string helpers for event values.
package com.solrarel.clm.clm_android_ninja_base.utils;

import java.util.Map;
import java.util.TreeMap;

public final class StringUtils {
    private StringUtils() {
    }

    /** A value as text; null gives "". */
    public static String getValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String getErrorString(Throwable error) {
        if (error == null) return "";
        String message = error.getMessage();
        return error.getClass().getName() + (message != null ? ": " + message : "");
    }

    public static String mapToString(Map<String, ?> map) {
        if (map == null) return "";
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(map).entrySet()) {
            if (result.length() > 0) result.append(", ");
            result.append(entry.getKey()).append('=').append(getValue(entry.getValue()));
        }
        return result.toString();
    }

    public static String getEventPrettyPrint(String name, Map<String, ?> params) {
        return name + " {" + mapToString(params) + "}";
    }
}
