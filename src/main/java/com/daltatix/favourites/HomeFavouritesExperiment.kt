/*
 * Checks one fixed experiment key; isOn is true only when the variant, uppercased, equals "B", and
 * a null variant gives false.
 */
package com.daltatix.favourites

import com.common.featureflag.providers.LaquesisProvider
import javax.inject.Inject

class HomeFavouritesExperiment @Inject constructor(private val provider: LaquesisProvider) {
    private companion object {
        private const val EXPERIMENT = "CARS-53932"
        private const val SHOW_FAVOURITES_RESULT = "B"
    }

    fun isOn(): Boolean =
        provider.getVariant(EXPERIMENT)?.uppercase() == SHOW_FAVOURITES_RESULT

}
