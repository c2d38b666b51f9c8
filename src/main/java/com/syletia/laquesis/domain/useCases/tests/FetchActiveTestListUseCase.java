/*
 * Hands callers the repository's list of active A/B tests, either through a callback or as a
 * direct return. The request carries no parameters, so every call asks the same question and the
 * answer depends only on what the repository holds at that moment.
 */
package com.syletia.laquesis.domain.useCases.tests;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/** The active tests with their variants. */
public class FetchActiveTestListUseCase extends UseCase<FetchActiveTestListUseCase.RequestValues, FetchActiveTestListUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public FetchActiveTestListUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValue, Callback<ResponseValue> callback) {
        executeHere(() -> run(requestValue), callback);
    }

    @Override
    public ResponseValue execute(RequestValues requestValue) {
        // Catching Exception also catches runtime exceptions, so callers of this overload get a
        // RuntimeException whose cause is whatever the repository threw.
        try {
            return run(requestValue);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ResponseValue run(RequestValues requestValue) throws Exception {
        // No caching: each execution makes one fresh repository read.
        return new ResponseValue(abTestDataRepository.getActiveTestList());
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final List<AbTest> activeTestList;

        public ResponseValue(List<AbTest> activeTestList) {
            this.activeTestList = activeTestList;
        }

        public List<AbTest> getActiveTestList() {
            return activeTestList;
        }
    }
}
