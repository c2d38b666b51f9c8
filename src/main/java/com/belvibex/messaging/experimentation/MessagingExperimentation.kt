/*
 * Groups messaging feature flags and experiment assignments into one value.
 */
package com.belvibex.messaging.experimentation

data class MessagingExperimentation(
    val featureFlags: MessagingFeatureFlags,
    val experiments: MessagingExperiments
)
