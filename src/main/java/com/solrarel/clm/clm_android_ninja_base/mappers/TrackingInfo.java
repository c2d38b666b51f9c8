/*
 * Carries an event name, its parameter map and a flag saying whether to track the event, plus a
 * toString for logging.
 */
package com.solrarel.clm.clm_android_ninja_base.mappers;

import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class TrackingInfo {
    public String name;
    public boolean track = true;
    public final Map<String, Object> params;

    /**
     * Leaves name null and starts with an empty map; unboxing a null track throws
     * NullPointerException.
     */
    public TrackingInfo(Boolean track) {
        this.params = new HashMap<>();
        this.track = track;
    }

    /**
     * Keeps the caller's map itself rather than a copy, and leaves track at its default of true.
     */
    public TrackingInfo(String eventName, Map<String, Object> params) {
        this.name = eventName;
        this.params = params;
    }


    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean shouldTrack() {
        return track;
    }

    @Override
    public String toString() {
        return "TrackingInfo{" +
                "name='" + name + '\'' +
                ", params=" + StringUtils.mapToString(params) +
                ", shouldTrack=" + track +
                '}';
    }
}
