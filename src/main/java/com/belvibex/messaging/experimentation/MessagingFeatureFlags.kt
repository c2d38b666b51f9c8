package com.belvibex.messaging.experimentation

/**
 * Provides access to feature flag state for the messaging feature.
 */
data class MessagingFeatureFlags(
    val hideOfferReplies: FeatureFlag
)
