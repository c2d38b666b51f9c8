/*
 * Takes a QA hash and, when it is not blank, asks the repository to fetch and store the
 * definitions for it, answering whether QA mode is on. Everything runs on the caller's thread; the
 * callback form goes through executeHere, so a failed fetch reaches onError before execute
 * returns.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

/** Loads the definitions a QA link points at; QA mode starts when they were loaded. */
public class DefinitionsDeepLinkUseCase extends UseCase<DefinitionsDeepLinkUseCase.RequestValues, DefinitionsDeepLinkUseCase.ResponseValue> {

    private final SurveyDataRepository surveyDataRepository;
    private final AbTestDataRepository abTestDataRepository;

    public DefinitionsDeepLinkUseCase(SurveyDataRepository surveyDataRepository, AbTestDataRepository abTestDataRepository) {
        this.surveyDataRepository = surveyDataRepository;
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
        // A null, empty or whitespace-only hash returns false without touching the repository, and
        // the callback still gets onSuccess.
        if (requestValue.getQaHash() == null || requestValue.getQaHash().trim().isEmpty()) {
            return new ResponseValue(false);
        }
        // The hash is trimmed before use, so " ab12 " is fetched as "ab12". True is returned only
        // if this call does not throw, since an exception skips the next line.
        abTestDataRepository.fetchDefinitionsForQa(requestValue.getQaHash().trim());
        return new ResponseValue(true);
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final String qaHash;

        public RequestValues(String qaHash) {
            this.qaHash = qaHash;
        }

        public String getQaHash() {
            return qaHash;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private final boolean qaEnabled;

        public ResponseValue(boolean qaEnabled) {
            this.qaEnabled = qaEnabled;
        }

        public boolean isQAEnabled() {
            return qaEnabled;
        }
    }
}
