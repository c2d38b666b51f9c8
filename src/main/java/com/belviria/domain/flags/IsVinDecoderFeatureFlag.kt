/*
 * Reports whether the VIN decoder is enabled by asking a FeatureFlag, built over the given
 * provider, about one fixed public key.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsVinDecoderFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = featureFlag.isOn(KEY)


    companion object {
        const val KEY = "cars-19918"
    }
}
