/*
 * Fans tracking events out to subscribed listeners through one shared instance. getInstance reads
 * that instance from a nested holder class, whose static field is created when the class is first
 * initialized. publishTracking calls the listeners in subscription order, passing each one the
 * same event name and the same map object.
 */
package com.syletia.laquesis.data.eventTracking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventTrackingPublisher {
    private List<TrackingListener> trackingListeners = new ArrayList<>();

    public static EventTrackingPublisher getInstance() {
        return EventTrackingPublisher.LazyEventTrackingPublisher.instance;
    }

    public void publishTracking(String eventName, Map<String, Object> params) {
        for (TrackingListener listener : trackingListeners) {
            listener.onTrack(eventName, params);
        }
    }

    public void subscribeTrackingListener(TrackingListener listener) {
        // The list allows duplicates, so a listener added twice is called twice per event, and one
        // remove call takes out only its first occurrence.
        trackingListeners.add(listener);
    }

    public void unsubscribeTrackingListener(TrackingListener listener) {
        trackingListeners.remove(listener);
    }

    public void unsubscribeAll() {
        // Swaps in a new empty list instead of clearing the old one, so a publishTracking loop
        // that is already running keeps iterating the old list to its end.
        trackingListeners = new ArrayList<>();
    }

    public static class LazyEventTrackingPublisher {
        public static final EventTrackingPublisher instance = new EventTrackingPublisher();

        private LazyEventTrackingPublisher() {}
    }
}
