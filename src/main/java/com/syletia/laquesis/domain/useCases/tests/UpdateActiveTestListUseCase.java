/*
 * Writes a list of A/B tests back through the repository's updateActiveTestList and answers with
 * an empty ResponseValue. It works like the fetch use case, with the same repository and the same
 * two execute paths, but its only result is whether the call threw.
 */
package com.syletia.laquesis.domain.useCases.tests;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/** Marks tests the backend reports as executed. */
public class UpdateActiveTestListUseCase extends UseCase<UpdateActiveTestListUseCase.RequestValues, UpdateActiveTestListUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public UpdateActiveTestListUseCase(AbTestDataRepository abTestDataRepository) {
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
        // The update runs before the response is built, so a response only exists once the
        // repository call has returned without throwing.
        abTestDataRepository.updateActiveTestList(requestValue.getTestList());
        return new ResponseValue();
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Passed to the repository as given; an empty or null list is not screened out here.
         */
        private final List<AbTest> testList;

        public RequestValues(List<AbTest> testList) {
            this.testList = testList;
        }

        public List<AbTest> getTestList() {
            return testList;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
