package com.common.featureflag.providers

/** Looks up a feature flag; null when the provider cannot tell. */
interface FlagsProvider {
    fun find(flagName: String): Boolean?
}
