/*
 * Returns the repository's banned flag list in a ResponseValue, computed on the caller's thread in
 * both forms. The callback form uses executeHere, so onSuccess or onError fires before execute
 * returns.
 */
package com.syletia.laquesis.domain.useCases.flags;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/** The flags the backend banned. */
public class FetchBannedFlagListUseCase extends UseCase<FetchBannedFlagListUseCase.RequestValues, FetchBannedFlagListUseCase.ResponseValue> {

    private final AbTestDataRepository abTestDataRepository;

    public FetchBannedFlagListUseCase(AbTestDataRepository abTestDataRepository) {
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
     * The list is passed through unchanged, with no copy or filtering here.
     */
    private ResponseValue run(RequestValues requestValue) throws Exception {
        return new ResponseValue(abTestDataRepository.getBannedFlagList());
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final List<Flag> bannedFlagList;

        public ResponseValue(List<Flag> bannedFlagList) {
            this.bannedFlagList = bannedFlagList;
        }

        public List<Flag> getBannedFlagList() {
            return bannedFlagList;
        }
    }
}
