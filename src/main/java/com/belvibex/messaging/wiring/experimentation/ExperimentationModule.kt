/*
 * Dagger module that supplies MessagingExperimentation as whatever the injected
 * MessagingExperimentationProvider returns from get(); the generated factory calls it and rejects
 * a null result.
 */
package com.belvibex.messaging.wiring.experimentation

import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import dagger.Module
import dagger.Provides

@Module
class ExperimentationModule {

    /**
     * Unscoped: every injection reads the flags again.
     */
    @Provides
    fun provideMessagingExperimentation(provider: MessagingExperimentationProvider): MessagingExperimentation =
        provider.get()
}
