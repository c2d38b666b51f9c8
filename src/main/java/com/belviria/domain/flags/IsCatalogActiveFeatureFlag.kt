/*
 * Reports whether the catalog is active by asking a FeatureFlag, built over the given provider,
 * about a key that other code can also read.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsCatalogActiveFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = featureFlag.isOn(KEY)


    companion object {
        const val KEY = "cars-17204"
    }
}
