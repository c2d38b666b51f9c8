/*
 * Answers whether a named variation is active for one fixed experiment by handing each check to
 * IsVariationEnabledUseCase.
 */
package com.syletia.laquesis.main;

import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;

public class Variation {

    private String experimentName;
    private IsVariationEnabledUseCase isVariationEnabledUseCase;

    public Variation(String experimentName, IsVariationEnabledUseCase isVariationEnabledUseCase) {
        this.experimentName = experimentName;
        this.isVariationEnabledUseCase = isVariationEnabledUseCase;
    }

    public boolean is(String variation) {
        // Null or empty variation names count as inactive, and the use case is not queried for
        // them.
        if (variation == null || variation.isEmpty()) {
            return false;
        }
        IsVariationEnabledUseCase.RequestValues requestValues = new IsVariationEnabledUseCase.RequestValues(experimentName, variation);
        // Each call builds a fresh request and runs the use case again; no result is cached.
        return isVariationEnabledUseCase.execute(requestValues).isActive();
    }
}
