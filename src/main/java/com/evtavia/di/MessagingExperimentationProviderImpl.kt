/*
 * Builds the MessagingExperimentation settings for the messaging module from LaquesisProvider:
 * each feature flag is read through the common FeatureFlag wrapper, and each experiment variant
 * comes straight from the provider. Every get() call builds the settings again, so they match the
 * provider's state at that moment.
 */
package com.evtavia.di

import com.common.featureflag.providers.LaquesisProvider
import com.belvibex.messaging.experimentation.Experiment
import com.belvibex.messaging.experimentation.FeatureFlag
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import com.belvibex.messaging.experimentation.MessagingExperiments
import com.belvibex.messaging.experimentation.MessagingFeatureFlags
import javax.inject.Inject

class MessagingExperimentationProviderImpl @Inject constructor(
    private val laquesisProvider: LaquesisProvider
) : MessagingExperimentationProvider {

    override fun get(): MessagingExperimentation = MessagingExperimentation(
        buildMessagingFeatureFlags(),
        buildMessagingExperiments()
    )

    private fun buildExperiment(key: String) = Experiment(
        key,
        laquesisProvider.getVariant(key) ?: "A"
    )

    private fun buildFeatureFlag(key: String) = FeatureFlag(
        key,
        com.common.featureflag.FeatureFlag(laquesisProvider).isOn(key)
    )

    private fun buildMessagingExperiments(): MessagingExperiments = MessagingExperiments()

    private fun buildMessagingFeatureFlags(): MessagingFeatureFlags = MessagingFeatureFlags(
        buildFeatureFlag("CARS-53056")
    )

}
