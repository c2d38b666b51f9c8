/*
 * Dagger module that maps three messaging interfaces to their Impl classes with @Binds: the inbox
 * repository, the conversation results count use case and the tooltip repository. Dagger then
 * injects each Impl wherever its interface is requested, and the module has no instance code of
 * its own.
 */
package com.belvibex.messaging.wiring.inbox

import com.belvibex.messaging.impl.inbox.InboxRepositoryImpl
import com.belvibex.messaging.impl.inbox.usecase.GetConversationResultsCountUseCaseImpl
import com.belvibex.messaging.impl.onboarding.TooltipRepositoryImpl
import com.belvibex.messaging.inbox.InboxRepository
import com.belvibex.messaging.inbox.usecase.GetConversationResultsCountUseCase
import com.belvibex.messaging.onboarding.TooltipRepository
import dagger.Binds
import dagger.Module

@Module
interface InboxModule {
    @Binds
    fun bindInboxRepository(impl: InboxRepositoryImpl): InboxRepository

    @Binds
    fun bindGetConversationResultsCountUseCase(impl: GetConversationResultsCountUseCaseImpl): GetConversationResultsCountUseCase

    @Binds
    fun bindTooltipRepository(impl: TooltipRepositoryImpl): TooltipRepository
}
