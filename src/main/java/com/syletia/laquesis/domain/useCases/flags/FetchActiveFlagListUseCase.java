/*
 * Returns the repository's active flag list in a ResponseValue. Both forms run on the caller's
 * thread; the callback form goes through executeHere, which reports a failure to onError and skips
 * onSuccess.
 */
package com.syletia.laquesis.domain.useCases.flags;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/** The active flags. */
public class FetchActiveFlagListUseCase extends UseCase<FetchActiveFlagListUseCase.RequestValues, FetchActiveFlagListUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public FetchActiveFlagListUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValue, Callback<ResponseValue> callback) {
        // Answers on the same thread before returning, unlike the definition use cases, which hand
        // the work to the worker thread; a null callback drops the result.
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

    /**
     * Passes the list through exactly as the repository returns it, empty or null included.
     */
    private ResponseValue run(RequestValues requestValue) throws Exception {
        return new ResponseValue(abTestDataRepository.getActiveFlagList());
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final List<Flag> activeFlagList;

        public ResponseValue(List<Flag> activeFlagList) {
            this.activeFlagList = activeFlagList;
        }

        public List<Flag> getActiveFlagList() {
            return activeFlagList;
        }
    }
}
