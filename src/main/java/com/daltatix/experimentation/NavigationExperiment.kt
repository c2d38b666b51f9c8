/*
 * Reports whether one fixed experiment key is on, meaning LaquesisProvider returns variant "B" in
 * either case.
 */
package com.daltatix.experimentation

import com.common.featureflag.providers.LaquesisProvider
import javax.inject.Inject

class NavigationExperiment @Inject constructor(private val provider: LaquesisProvider) {
    private companion object {
        private const val EXPERIMENT = "CARS-53311"
    }

    fun isOn(): Boolean {
        return provider.getVariant(EXPERIMENT).equals("B", true)
    }
}
