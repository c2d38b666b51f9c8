/*
 * Builds a FeatureFlag from the given provider and reports whether one fixed flag key is on.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class UnlockNewPostingFeatureFlag(flagsProvider: FlagsProvider) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean {
        return featureFlag.isOn("cars-17221")
    }
}
