/*
 * Wraps AbTestDataRepository.fetchNewDefinitions, which fetches and stores the definitions. The
 * callback form queues the work on the single worker thread shared by all use cases and delivers
 * success or error on the main thread; the direct form blocks the caller.
 */
package com.syletia.laquesis.domain.useCases.definitions;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

/** Fetches and stores the user's definitions from the A/B API. */
public class FetchNewDefinitionsUseCase extends UseCase<FetchNewDefinitionsUseCase.RequestValues, FetchNewDefinitionsUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public FetchNewDefinitionsUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValue, Callback<ResponseValue> callback) {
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
        return new ResponseValue(abTestDataRepository.fetchNewDefinitions());
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final AbTestData abTestData;

        public ResponseValue(AbTestData abTestData) {
            this.abTestData = abTestData;
        }

        public AbTestData getAbTestData() {
            return abTestData;
        }
    }
}
