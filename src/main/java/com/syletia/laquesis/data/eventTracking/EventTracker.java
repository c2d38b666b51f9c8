/*
 * Lists the tracking calls made: errors with a code and the name of who tracked them, events and
 * surveys with parameter maps, flag and test assignments as lists, and single banned flags and
 * test impressions.
 */
package com.syletia.laquesis.data.eventTracking;

import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.List;
import java.util.Map;

/** The Laquesis events sent to tracking (see NinjaEventTracker). */
public interface EventTracker {
    void trackError(String errorMessage, String errorCode, String trackedBy);

    void trackEvent(String eventName, Map<String, Object> params);

    void trackFlagAssignment(List<Flag> flags);

    void trackFlagBanned(Flag flag);

    void trackSurvey(String surveyName, Map<String, Object> params);

    void trackTestAssignment(List<AbTest> tests);

    void trackTestImpression(AbTest test);
}
