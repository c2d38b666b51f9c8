/*
 * Builds ConversationMapper objects for dependency injection from seven providers: a Session,
 * mappers for contact reasons, messages, message previews, buyer profiles and categories, and a
 * use case that maps message UI data to list items. The providers are stored at construction and
 * resolved only inside get(), one call each, before newInstance passes the values to the
 * ConversationMapper constructor. No instance is cached, so repeated get() calls produce distinct
 * mappers.
 */
package com.belvibex.messaging.impl.conversation.mapper;

import com.belvibex.domain.account.Session;
import com.belvibex.messaging.impl.category.CategoryMapper;
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper;
import com.belvibex.messaging.impl.message.mapper.MessageMapper;
import com.belvibex.messaging.impl.message.mapper.MessagePreviewMapper;
import com.belvibex.messaging.impl.message.usecase.MapMessageUiDataToMessageListItemUseCase;
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationMapper_Factory implements Factory<ConversationMapper> {
    private final Provider<Session> sessionProvider;

    private final Provider<ContactReasonsMapper> contactReasonMapperProvider;

    private final Provider<MessageMapper> messageMapperProvider;

    private final Provider<MessagePreviewMapper> messagePreviewMapperProvider;

    private final Provider<BuyerProfileMapper> buyerProfileMapperProvider;

    private final Provider<CategoryMapper> categoryMapperProvider;

    /**
     * Provides the use case that turns message UI data into message list items; it is the last
     * argument in every call here.
     */
    private final Provider<MapMessageUiDataToMessageListItemUseCase> mapMessageUiDataToMessageListItemUseCaseProvider;

    /**
     * Only assigns the seven fields and calls none of the providers, so creating the dependencies
     * waits until get().
     */
    public ConversationMapper_Factory(Provider<Session> sessionProvider,
            Provider<ContactReasonsMapper> contactReasonMapperProvider,
            Provider<MessageMapper> messageMapperProvider,
            Provider<MessagePreviewMapper> messagePreviewMapperProvider,
            Provider<BuyerProfileMapper> buyerProfileMapperProvider,
            Provider<CategoryMapper> categoryMapperProvider,
            Provider<MapMessageUiDataToMessageListItemUseCase> mapMessageUiDataToMessageListItemUseCaseProvider) {
        this.sessionProvider = sessionProvider;
        this.contactReasonMapperProvider = contactReasonMapperProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.messagePreviewMapperProvider = messagePreviewMapperProvider;
        this.buyerProfileMapperProvider = buyerProfileMapperProvider;
        this.categoryMapperProvider = categoryMapperProvider;
        this.mapMessageUiDataToMessageListItemUseCaseProvider = mapMessageUiDataToMessageListItemUseCaseProvider;
    }

    /**
     * Calls each provider exactly once per invocation, in field order from Session to the
     * list-item use case. Since arguments are evaluated left to right, a failing provider leaves
     * the later ones uncalled and no mapper is returned.
     */
    @Override
    public ConversationMapper get() {
        return newInstance(sessionProvider.get(), contactReasonMapperProvider.get(), messageMapperProvider.get(), messagePreviewMapperProvider.get(), buyerProfileMapperProvider.get(), categoryMapperProvider.get(), mapMessageUiDataToMessageListItemUseCaseProvider.get());
    }

    /**
     * Static equivalent of the constructor, which wiring code can call without using new directly.
     */
    public static ConversationMapper_Factory create(Provider<Session> sessionProvider,
            Provider<ContactReasonsMapper> contactReasonMapperProvider,
            Provider<MessageMapper> messageMapperProvider,
            Provider<MessagePreviewMapper> messagePreviewMapperProvider,
            Provider<BuyerProfileMapper> buyerProfileMapperProvider,
            Provider<CategoryMapper> categoryMapperProvider,
            Provider<MapMessageUiDataToMessageListItemUseCase> mapMessageUiDataToMessageListItemUseCaseProvider) {
        return new ConversationMapper_Factory(sessionProvider, contactReasonMapperProvider, messageMapperProvider, messagePreviewMapperProvider, buyerProfileMapperProvider, categoryMapperProvider, mapMessageUiDataToMessageListItemUseCaseProvider);
    }

    /**
     * Lets tests or manual wiring build a ConversationMapper from ready instances. The seven
     * arguments go to the constructor in exactly the order received, so both signatures must
     * change together.
     */
    public static ConversationMapper newInstance(Session session,
            ContactReasonsMapper contactReasonMapper, MessageMapper messageMapper,
            MessagePreviewMapper messagePreviewMapper, BuyerProfileMapper buyerProfileMapper,
            CategoryMapper categoryMapper,
            MapMessageUiDataToMessageListItemUseCase mapMessageUiDataToMessageListItemUseCase) {
        return new ConversationMapper(session, contactReasonMapper, messageMapper, messagePreviewMapper, buyerProfileMapper, categoryMapper, mapMessageUiDataToMessageListItemUseCase);
    }
}
