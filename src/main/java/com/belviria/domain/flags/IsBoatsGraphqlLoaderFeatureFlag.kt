/*
 * Wraps a FeatureFlag over the given provider and reports whether the flag stored under KEY is on.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsBoatsGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = featureFlag.isOn(KEY)

    companion object {
        const val KEY = "CARS-30514"
    }
}
