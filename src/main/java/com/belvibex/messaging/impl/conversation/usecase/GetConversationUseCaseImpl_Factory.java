/*
 * Builds GetConversationUseCaseImpl objects for dependency injection from five providers. They
 * supply a ConversationsRepository, three use cases and a MessagingExperimentation; the use cases
 * add a contact-reason selection message, add a lead qualification survey message and insert
 * message date headers. The factory keeps only these providers as state. get() resolves each one
 * once, in constructor order, and newInstance passes the results to the GetConversationUseCaseImpl
 * constructor, producing a new object each time.
 */
package com.belvibex.messaging.impl.conversation.usecase;

import com.belvibex.messaging.conversation.repository.ConversationsRepository;
import com.belvibex.messaging.conversation.usecase.AddContactReasonSelectionMessageUseCase;
import com.belvibex.messaging.conversation.usecase.AddLeadQualificationSurveyMessageUseCase;
import com.belvibex.messaging.conversation.usecase.InsertMessageDateHeadersUseCase;
import com.belvibex.messaging.experimentation.MessagingExperimentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetConversationUseCaseImpl_Factory implements Factory<GetConversationUseCaseImpl> {
    /**
     * Repository provider; it is listed first and therefore resolved first in get().
     */
    private final Provider<ConversationsRepository> conversationRepositoryProvider;

    private final Provider<AddContactReasonSelectionMessageUseCase> addContactReasonSelectionMessageUseCaseProvider;

    private final Provider<AddLeadQualificationSurveyMessageUseCase> addLeadQualificationSurveyMessageUseCaseProvider;

    private final Provider<InsertMessageDateHeadersUseCase> insertMessageDateHeadersUseCaseProvider;

    /**
     * Resolved last in get(), after all three message use cases.
     */
    private final Provider<MessagingExperimentation> messagingExperimentationProvider;

    /**
     * Keeps the five providers unopened; nothing is resolved, validated or null-checked until
     * get() runs.
     */
    public GetConversationUseCaseImpl_Factory(
            Provider<ConversationsRepository> conversationRepositoryProvider,
            Provider<AddContactReasonSelectionMessageUseCase> addContactReasonSelectionMessageUseCaseProvider,
            Provider<AddLeadQualificationSurveyMessageUseCase> addLeadQualificationSurveyMessageUseCaseProvider,
            Provider<InsertMessageDateHeadersUseCase> insertMessageDateHeadersUseCaseProvider,
            Provider<MessagingExperimentation> messagingExperimentationProvider) {
        this.conversationRepositoryProvider = conversationRepositoryProvider;
        this.addContactReasonSelectionMessageUseCaseProvider = addContactReasonSelectionMessageUseCaseProvider;
        this.addLeadQualificationSurveyMessageUseCaseProvider = addLeadQualificationSurveyMessageUseCaseProvider;
        this.insertMessageDateHeadersUseCaseProvider = insertMessageDateHeadersUseCaseProvider;
        this.messagingExperimentationProvider = messagingExperimentationProvider;
    }

    /**
     * Each call walks the five providers left to right and builds a new use case from their
     * results. If a provider throws, later providers are not called and no
     * GetConversationUseCaseImpl is returned.
     */
    @Override
    public GetConversationUseCaseImpl get() {
        return newInstance(conversationRepositoryProvider.get(), addContactReasonSelectionMessageUseCaseProvider.get(), addLeadQualificationSurveyMessageUseCaseProvider.get(), insertMessageDateHeadersUseCaseProvider.get(), messagingExperimentationProvider.get());
    }

    /**
     * Static factory method matching the constructor, for code that wires factories without
     * calling new.
     */
    public static GetConversationUseCaseImpl_Factory create(
            Provider<ConversationsRepository> conversationRepositoryProvider,
            Provider<AddContactReasonSelectionMessageUseCase> addContactReasonSelectionMessageUseCaseProvider,
            Provider<AddLeadQualificationSurveyMessageUseCase> addLeadQualificationSurveyMessageUseCaseProvider,
            Provider<InsertMessageDateHeadersUseCase> insertMessageDateHeadersUseCaseProvider,
            Provider<MessagingExperimentation> messagingExperimentationProvider) {
        return new GetConversationUseCaseImpl_Factory(conversationRepositoryProvider, addContactReasonSelectionMessageUseCaseProvider, addLeadQualificationSurveyMessageUseCaseProvider, insertMessageDateHeadersUseCaseProvider, messagingExperimentationProvider);
    }

    /**
     * Bypasses providers entirely: given five ready instances, it forwards them in the same order
     * to the constructor, so the argument order here has to track the constructor's parameter
     * order.
     */
    public static GetConversationUseCaseImpl newInstance(
            ConversationsRepository conversationRepository,
            AddContactReasonSelectionMessageUseCase addContactReasonSelectionMessageUseCase,
            AddLeadQualificationSurveyMessageUseCase addLeadQualificationSurveyMessageUseCase,
            InsertMessageDateHeadersUseCase insertMessageDateHeadersUseCase,
            MessagingExperimentation messagingExperimentation) {
        return new GetConversationUseCaseImpl(conversationRepository, addContactReasonSelectionMessageUseCase, addLeadQualificationSurveyMessageUseCase, insertMessageDateHeadersUseCase, messagingExperimentation);
    }
}
