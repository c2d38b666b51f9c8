package com.common.featureflag

import com.belvibex.verticals.cars.BuildConfig
import com.common.featureflag.providers.FlagsProvider

/** Feature flags by key, from the given provider; a flag the provider cannot tell is off. */
class FeatureFlag(private val flagsProvider: FlagsProvider) {

    fun isOn(key: String): Boolean = flagsProvider.find(key) ?: false

    /** Debug builds have every such flag on. */
    fun isOnOrDebug(key: String): Boolean = BuildConfig.DEBUG || isOn(key)
}
