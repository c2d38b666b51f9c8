/*
 * Passes a list of flag overrides to the repository's updateFlagList and answers with an empty
 * ResponseValue once that returns. The work and the answer both happen on the caller's thread.
 */
package com.syletia.laquesis.domain.useCases.flags;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/** Applies flag overrides from the dev panel. */
public class UpdateFlagUseCase extends UseCase<UpdateFlagUseCase.RequestValues, UpdateFlagUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public UpdateFlagUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValue, Callback<ResponseValue> callback) {
        // Uses executeHere, so a failure of updateFlagList reaches onError and onSuccess is
        // skipped, all before execute returns.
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
     * The list reaches the repository as given, with no copy, merge or validation here; the empty
     * ResponseValue carries nothing beyond completion.
     */
    private ResponseValue run(RequestValues requestValue) throws Exception {
        abTestDataRepository.updateFlagList(requestValue.getFlagList());
        return new ResponseValue();
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final List<Flag> flagList;

        public RequestValues(List<Flag> flagList) {
            this.flagList = flagList;
        }

        public List<Flag> getFlagList() {
            return flagList;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
