/*
 * Hands a list of banned flags to the repository for storage and answers with an empty
 * ResponseValue that only signals completion. Both forms run on the caller's thread; the callback
 * form goes through executeHere.
 */
package com.syletia.laquesis.domain.useCases.flags;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/** Stores flags the backend banned (from response headers). */
public class InsertBannedFlagListUseCase extends UseCase<InsertBannedFlagListUseCase.RequestValues, InsertBannedFlagListUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public InsertBannedFlagListUseCase(AbTestDataRepository abTestDataRepository) {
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

    /**
     * The ResponseValue is created only after insertBannedFlagList returns, so onSuccess means the
     * insert finished. If the insert throws, the callback form calls onError and the direct form
     * throws a RuntimeException.
     */
    private ResponseValue run(RequestValues requestValue) throws Exception {
        abTestDataRepository.insertBannedFlagList(requestValue.getFlagList());
        return new ResponseValue();
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Given to the repository as is; null or empty handling is left to insertBannedFlagList.
         */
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
