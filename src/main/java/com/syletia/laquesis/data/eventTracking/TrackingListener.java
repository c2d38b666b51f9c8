/*
 * Receives each tracked event as its name and a parameter map.
 */
package com.syletia.laquesis.data.eventTracking;

import java.util.Map;

public interface TrackingListener {
    void onTrack(String eventName, Map<String, Object> params);
}
