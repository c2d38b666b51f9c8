/*
 * Makes Dagger supply MessagingExperimentationProviderImpl wherever
 * MessagingExperimentationProvider is injected.
 */
package com.evtavia.di

import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import dagger.Binds
import dagger.Module

@Module
interface MessagingExperimentationModule {

    @Binds
    fun bindMessagingExperimentationProvider(impl: MessagingExperimentationProviderImpl): MessagingExperimentationProvider
}
