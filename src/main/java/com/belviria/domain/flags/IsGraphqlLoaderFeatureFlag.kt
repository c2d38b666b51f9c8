/*
 * Reports the general GraphQL loader flag by asking a FeatureFlag, built over the given provider,
 * about one fixed public key; motorbikes rely on it.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = featureFlag.isOn(KEY)


    companion object {
        const val KEY = "cars-23607"
    }
}
