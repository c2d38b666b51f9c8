/*
 * Fetches one survey by id through SurveyDataRepository.fetchSurveyData, which by its contract
 * always fetches and stores the survey, even when a copy is already stored. The callback form runs
 * on the shared worker thread and answers on the main thread.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

/** A survey fetched fresh from the survey API. */
public class SurveyByIdUseCase extends UseCase<SurveyByIdUseCase.RequestValues, SurveyByIdUseCase.ResponseValue> {

    private final SurveyDataRepository surveyDataRepository;

    public SurveyByIdUseCase(SurveyDataRepository surveyDataRepository) {
        this.surveyDataRepository = surveyDataRepository;
    }

    @Override
    public void execute(RequestValues requestValue, Callback<ResponseValue> callback) {
        // The work is queued behind any other use case on the single worker thread, so a slow
        // definitions fetch delays this answer. With a null callback the survey is still fetched
        // and stored, but the result is dropped.
        executeInBackground(() -> run(requestValue), callback);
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
        return new ResponseValue(surveyDataRepository.fetchSurveyData(requestValue.getSurveyId()));
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Passed unchanged to the repository; there is no null or blank check here.
         */
        private final String surveyId;

        public RequestValues(String surveyId) {
            this.surveyId = surveyId;
        }

        public String getSurveyId() {
            return surveyId;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final SurveyData surveyData;

        public ResponseValue(SurveyData surveyData) {
            this.surveyData = surveyData;
        }

        public SurveyData getSurveyData() {
            return surveyData;
        }
    }
}
