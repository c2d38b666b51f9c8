/*
 * Gates the last-search feature on an experiment variant read from the injected provider.
 */
package com.daltatix.lastsearch.flag

import androidx.compose.runtime.internal.StabilityInferred
import com.common.featureflag.providers.LaquesisProvider
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class LastSearchExperiment @Inject constructor(private val provider: LaquesisProvider) {

    /**
     * Uppercasing lets a lowercase "b" match too, while a null variant compares unequal and gives
     * false.
     */
    fun isOn(): Boolean =
        provider.getVariant(EXPERIMENT)?.uppercase() == SHOW_LAST_SEARCH_RESULT

    private companion object {
        private const val EXPERIMENT = "CARS-45017"
        private const val SHOW_LAST_SEARCH_RESULT = "B"
    }
}
