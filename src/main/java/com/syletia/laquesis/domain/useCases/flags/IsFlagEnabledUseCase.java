/*
 * Answers whether one flag is enabled: the synchronous execute passes the request's flag to the
 * A/B test data repository and wraps the returned boolean in a response object.
 */
package com.syletia.laquesis.domain.useCases.flags;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class IsFlagEnabledUseCase extends UseCase<IsFlagEnabledUseCase.RequestValues, IsFlagEnabledUseCase.ResponseValue> {

    /**
     * Supplied through the constructor; the synchronous execute throws a NullPointerException if
     * it is null.
     */
    private AbTestDataRepository abTestDataRepository;

    public IsFlagEnabledUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(IsFlagEnabledUseCase.RequestValues requestValue, Callback<IsFlagEnabledUseCase.ResponseValue> callback) {
    }

    @Override
    public IsFlagEnabledUseCase.ResponseValue execute(IsFlagEnabledUseCase.RequestValues requestValue) {
        boolean isEnabled = abTestDataRepository.isFlagEnabled(requestValue.getFlag());
        return new IsFlagEnabledUseCase.ResponseValue(isEnabled);
    }

    /**
     * Holds the answer; enabled is set only by the constructor.
     */
    public static class ResponseValue implements UseCase.ResponseValue {
        private boolean enabled;

        public ResponseValue(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Carries the flag to check; a null flag is passed to the repository as is.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private Flag flag;

        public RequestValues(Flag flag){
            this.flag = flag;
        }

        public Flag getFlag() {
            return flag;
        }
    }
}
