/*
 * Reads the ids of the active surveys from the A/B test repository and wraps them in a
 * ResponseValue. Both execute overloads go through run, so the callback form and the blocking form
 * make the same single repository call; the callback form hands run and the callback to the base
 * class's executeHere.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/** The surveys active for this user. */
public class SurveyIdUseCase extends UseCase<SurveyIdUseCase.RequestValues, SurveyIdUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public SurveyIdUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValue, Callback<ResponseValue> callback) {
        executeHere(() -> run(requestValue), callback);
    }

    @Override
    public ResponseValue execute(RequestValues requestValue) {
        // Every exception from run, checked or unchecked, leaves as a new RuntimeException with
        // the original as its cause.
        try {
            return run(requestValue);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ResponseValue run(RequestValues requestValue) throws Exception {
        // The list goes into the response as the repository returns it, with no copy or filtering
        // here.
        return new ResponseValue(abTestDataRepository.getActiveSurveyIdList());
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final List<SurveyId> activeSurveyIds;

        public ResponseValue(List<SurveyId> activeSurveyIds) {
            this.activeSurveyIds = activeSurveyIds;
        }

        public List<SurveyId> getActiveSurveyIds() {
            return activeSurveyIds;
        }
    }
}
