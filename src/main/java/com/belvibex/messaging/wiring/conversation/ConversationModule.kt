/*
 * Tells Dagger which implementation to inject for the conversation repository and for each
 * conversation use case interface. Every binding is a @Binds alias, so nothing is created here.
 * Dagger builds each implementation itself, and since these methods carry no scope, any scope
 * comes from the implementation class.
 */
package com.belvibex.messaging.wiring.conversation

import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.conversation.usecase.AddContactReasonSelectionMessageUseCase
import com.belvibex.messaging.conversation.usecase.AddLeadQualificationSurveyMessageUseCase
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase
import com.belvibex.messaging.conversation.usecase.InsertMessageDateHeadersUseCase
import com.belvibex.messaging.conversation.usecase.SendMessageUseCase
import com.belvibex.messaging.conversation.usecase.SendOfferReplyUseCase
import com.belvibex.messaging.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCase
import com.belvibex.messaging.impl.conversation.ConversationsRepositoryImpl
import com.belvibex.messaging.impl.conversation.usecase.AddContactReasonSelectionMessageUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.AddLeadQualificationSurveyMessageUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.GetConversationUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.InsertMessageDateHeadersUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.SendMessageUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.SendOfferReplyUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCaseImpl
import dagger.Binds
import dagger.Module

/**
 * The module holds only abstract bindings, so Dagger needs no instance of it.
 */
@Module
interface ConversationModule {
    /**
     * Each implementation needs an injectable constructor or a binding elsewhere, or the component
     * fails to compile.
     */
    @Binds
    fun bindConversationsRepository(impl: ConversationsRepositoryImpl): ConversationsRepository

    @Binds
    fun bindGetConversationUseCase(impl: GetConversationUseCaseImpl): GetConversationUseCase

    @Binds
    fun bindSendMessageUseCase(impl: SendMessageUseCaseImpl): SendMessageUseCase

    @Binds
    fun bindSendOfferReplyUseCase(impl: SendOfferReplyUseCaseImpl): SendOfferReplyUseCase

    @Binds
    fun bindUpdateOfferMessageBeingAnsweredToUseCase(
        impl: UpdateOfferMessageBeingAnsweredToUseCaseImpl,
    ): UpdateOfferMessageBeingAnsweredToUseCase

    @Binds
    fun bindAddContactReasonSelectionMessageUseCase(
        impl: AddContactReasonSelectionMessageUseCaseImpl,
    ): AddContactReasonSelectionMessageUseCase

    @Binds
    fun bindAddLeadQualificationSurveyMessageUseCase(
        impl: AddLeadQualificationSurveyMessageUseCaseImpl,
    ): AddLeadQualificationSurveyMessageUseCase

    /**
     * Each interface may be bound only once per component; a second binding is a compile error.
     */
    @Binds
    fun bindInsertMessageDateHeadersUseCase(impl: InsertMessageDateHeadersUseCaseImpl): InsertMessageDateHeadersUseCase
}
