package com.belvibex.messaging.experimentation

/**
 * Represents a feature flag with a key and an ON/OFF state.
 */
data class FeatureFlag(
    val key: String,
    val isOn: Boolean,
)
