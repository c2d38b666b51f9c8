/*
 * Reports whether the cars GraphQL loader is enabled by asking a FeatureFlag, built over the given
 * provider, about one fixed private key.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsCarsGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = featureFlag.isOn(KEY)


    companion object {
        private const val KEY = "CARS-31741"
    }
}
