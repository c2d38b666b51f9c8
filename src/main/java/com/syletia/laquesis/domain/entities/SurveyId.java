package com.syletia.laquesis.domain.entities;

import java.util.List;

/** A survey that is active for this user: its id, its time value and the events that trigger it. */
public class SurveyId {
    private String id;
    private String time;
    private List<Triggers> triggers;

    public SurveyId(String id, String time, List<Triggers> triggers) {
        this.id = id;
        this.time = time;
        this.triggers = triggers;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public List<Triggers> getTriggers() {
        return triggers;
    }

    public boolean isEmpty() {
        return id == null || id.isEmpty();
    }

    /** The trigger for an event name, or null. */
    public Triggers triggerFor(String eventName) {
        if (triggers == null || eventName == null) return null;
        for (Triggers trigger : triggers) {
            if (eventName.equals(trigger.getEventName())) return trigger;
        }
        return null;
    }
}
