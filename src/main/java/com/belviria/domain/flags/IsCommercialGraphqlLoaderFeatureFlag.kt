/*
 * Reports whether the commercial GraphQL loader is enabled by asking a FeatureFlag, built over the
 * given provider, about one fixed public key.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsCommercialGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = featureFlag.isOn(KEY)


    companion object {
        const val KEY = "CARS-31750"
    }
}
