package com.syletia.laquesis.data.listener;

import java.util.Map;

/** Hears every event tracked through Ninja (see LaquesisTracker). */
public interface NinjaEventListener {
    void onEventTrack(String name, Map<String, Object> paramsMap);
}
