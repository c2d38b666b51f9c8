/*
 * Reports whether the new GraphQL compression is enabled by asking a FeatureFlag, built over the
 * given provider, about one fixed private key.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsNewCompressionGraphQLFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = featureFlag.isOn(KEY)


    companion object {
        private const val KEY = "CARS-43949"
    }
}
