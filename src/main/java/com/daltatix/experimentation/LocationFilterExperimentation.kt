/*
 * Implements FiltersExperiment by asking LaquesisProvider for the variant of one fixed experiment
 * key; isVariantB is true only for "B" or "b".
 */
package com.daltatix.experimentation

import com.common.featureflag.providers.LaquesisProvider
import experiment.FiltersExperiment
import javax.inject.Inject

class LocationFilterExperimentation @Inject constructor(private val provider: LaquesisProvider) : FiltersExperiment {

    private companion object {
        const val EXPERIMENT = "CARS-53232"
    }

    override fun isVariantB(): Boolean =
        provider.getVariant(EXPERIMENT).equals("B", true)

}
