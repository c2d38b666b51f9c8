/*
 * Adapts the ninja Tracker base class so that every tracked event goes straight to a
 * NinjaEventListener, with the event name and a copy of the event's parameters.
 */
package com.syletia.laquesis.data.eventTracking;

import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.syletia.laquesis.data.listener.NinjaEventListener;

import java.util.HashMap;

public class LaquesisTracker extends Tracker {
    private NinjaEventListener listener;

    public LaquesisTracker(NinjaEventListener listener) {
        this.listener = listener;
        // isInitialized is inherited from Tracker and is set as soon as the listener is stored.
        isInitialized = true;
    }

    /**
     * track forwards each event at once and holds nothing back, so flush has nothing to send.
     */
    @Override
    public void flush() {

    }

    @Override
    public String getKey() {
        return "LQ";
    }

    @Override
    public String getKeyForMapping() {
        return "H";
    }

    @Override
    public String getTrackerIdentifier() {
        return "";
    }

    @Override
    public String getTrackerName() {
        return "LaquesisTracker";
    }

    @Override
    public void track(String name, NinjaEvent ninjaEvent) throws Exception {
        try {
            // new HashMap copies the entries, so a listener that adds or removes keys leaves the
            // event's own map unchanged.
            listener.onEventTrack(name, new HashMap<>(ninjaEvent.getAllParams()));
        } catch (Exception exception) {
            // Any failure here, including a NullPointerException from a null listener or event, is
            // rethrown as a checked Exception with the original as its cause.
            throw new Exception(exception);
        }
    }
}
