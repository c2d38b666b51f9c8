/*
 * Finds which active survey an event name triggers by scanning the repository's active SurveyId
 * list. The result is that SurveyId or null, computed on the caller's thread in both forms; the
 * callback form goes through executeHere.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

/** The active survey an event triggers, or none. */
public class SurveyByTriggerNameUseCase extends UseCase<SurveyByTriggerNameUseCase.RequestValues, SurveyByTriggerNameUseCase.ResponseValue> {

    private final SurveyDataRepository surveyDataRepository;
    private final AbTestDataRepository abTestDataRepository;

    public SurveyByTriggerNameUseCase(SurveyDataRepository surveyDataRepository, AbTestDataRepository abTestDataRepository) {
        this.surveyDataRepository = surveyDataRepository;
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValue, Callback<ResponseValue> callback) {
        executeHere(() -> run(requestValue), callback);
    }

    @Override
    public ResponseValue execute(RequestValues requestValue) {
        try {
            return run(requestValue);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ResponseValue run(RequestValues requestValue) throws Exception {
        // Scans in list order and returns the first survey with a trigger for the event, so if two
        // active surveys share a trigger name, only the earlier one is ever offered.
        for (SurveyId surveyId : abTestDataRepository.getActiveSurveyIdList()) {
            // triggerFor compares names exactly, case included, and returns null for a null event
            // name, so a null name matches nothing.
            if (surveyId.triggerFor(requestValue.getEventName()) != null) {
                return new ResponseValue(surveyId);
            }
        }
        // No match yields a ResponseValue holding null rather than an error, so callers must
        // null-check getSurveyId; onSuccess is still called.
        return new ResponseValue(null);
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final String eventName;

        public RequestValues(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final SurveyId surveyId;

        public ResponseValue(SurveyId surveyId) {
            this.surveyId = surveyId;
        }

        public SurveyId getSurveyId() {
            return surveyId;
        }
    }
}
