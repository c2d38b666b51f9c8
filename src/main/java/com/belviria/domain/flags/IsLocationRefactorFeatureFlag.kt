/*
 * Reports the location refactor flag only in debug builds: with isDebug false it returns false
 * and, because && short-circuits, never queries the provider.
 */
package com.belviria.domain.flags

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider

class IsLocationRefactorFeatureFlag(flagsProvider: FlagsProvider, private val isDebug: Boolean) {
    private val featureFlag = FeatureFlag(flagsProvider)

    fun isOn(): Boolean = isDebug && featureFlag.isOn(KEY)

    private companion object {
        const val KEY = "CARS-36065"
    }

}
