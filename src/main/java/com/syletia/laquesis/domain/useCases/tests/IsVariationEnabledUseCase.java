/*
 * Asks the A/B test repository whether one variant of one test is on and returns the boolean in a
 * ResponseValue. Callers build a RequestValues with the test name and the variant, and run passes
 * both to isVariationEnabled. The two execute overloads differ only in delivery: one goes through
 * the base class's executeHere with a callback, the other returns directly.
 */
package com.syletia.laquesis.domain.useCases.tests;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

/** Answers whether a test runs with the given variant for this user. */
public class IsVariationEnabledUseCase extends UseCase<IsVariationEnabledUseCase.RequestValues, IsVariationEnabledUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public IsVariationEnabledUseCase(AbTestDataRepository abTestDataRepository) {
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
            // The blocking overload reports a repository failure as a RuntimeException wrapping
            // it, not as false.
            throw new RuntimeException(e);
        }
    }

    private ResponseValue run(RequestValues requestValue) throws Exception {
        // Both strings go to the repository unchecked, so a null name or variant reaches it as
        // null.
        return new ResponseValue(abTestDataRepository.isVariationEnabled(requestValue.getTestName(), requestValue.getVariation()));
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final String testName;
        private final String variation;

        public RequestValues(String testName, String variation) {
            this.testName = testName;
            this.variation = variation;
        }

        public String getTestName() {
            return testName;
        }

        public String getVariation() {
            return variation;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final boolean active;

        public ResponseValue(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }
}
