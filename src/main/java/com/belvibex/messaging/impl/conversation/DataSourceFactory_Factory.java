/*
 * Builds DataSourceFactory objects for dependency injection from seven providers: an ApolloClient,
 * a Session and five mappers or use cases for conversation data. The constructor and create only
 * store the providers, and nothing is resolved until get(). get() asks each provider once, in
 * constructor-parameter order, and hands the results to newInstance. Because newInstance always
 * calls the DataSourceFactory constructor, each get() returns a separate DataSourceFactory.
 */
package com.belvibex.messaging.impl.conversation;

import com.apollographql.apollo3.ApolloClient;
import com.belvibex.domain.account.Session;
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper;
import com.belvibex.messaging.impl.conversation.mapper.ConversationMapper;
import com.belvibex.messaging.impl.conversation.mapper.FirstMessageMapper;
import com.belvibex.messaging.impl.message.mapper.MessageOfferReplyMapper;
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory_Factory implements Factory<DataSourceFactory> {
    private final Provider<ApolloClient> apolloClientProvider;

    private final Provider<Session> sessionProvider;

    /**
     * Supplies the ConversationMapper, which is the same type that ConversationMapper_Factory
     * builds.
     */
    private final Provider<ConversationMapper> mapperProvider;

    private final Provider<FirstMessageMapper> firstMessageMapperProvider;

    private final Provider<ContactReasonsMapper> contactReasonsMapperProvider;

    private final Provider<MessageOfferReplyMapper> messageOfferReplyMapperProvider;

    private final Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider;

    /**
     * Stores the providers without calling them, so building the factory never creates any
     * dependency; a null provider is only noticed when get() dereferences it.
     */
    public DataSourceFactory_Factory(Provider<ApolloClient> apolloClientProvider,
            Provider<Session> sessionProvider, Provider<ConversationMapper> mapperProvider,
            Provider<FirstMessageMapper> firstMessageMapperProvider,
            Provider<ContactReasonsMapper> contactReasonsMapperProvider,
            Provider<MessageOfferReplyMapper> messageOfferReplyMapperProvider,
            Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider) {
        this.apolloClientProvider = apolloClientProvider;
        this.sessionProvider = sessionProvider;
        this.mapperProvider = mapperProvider;
        this.firstMessageMapperProvider = firstMessageMapperProvider;
        this.contactReasonsMapperProvider = contactReasonsMapperProvider;
        this.messageOfferReplyMapperProvider = messageOfferReplyMapperProvider;
        this.formatMessageDateUseCaseProvider = formatMessageDateUseCaseProvider;
    }

    /**
     * Java evaluates the seven get() calls left to right, so the ApolloClient is obtained first
     * and the date-format use case last; an exception from any provider stops the rest, and no
     * DataSourceFactory is made.
     */
    @Override
    public DataSourceFactory get() {
        return newInstance(apolloClientProvider.get(), sessionProvider.get(), mapperProvider.get(), firstMessageMapperProvider.get(), contactReasonsMapperProvider.get(), messageOfferReplyMapperProvider.get(), formatMessageDateUseCaseProvider.get());
    }

    /**
     * Gives the same result as the constructor, as a static entry point for code that wires
     * factories together.
     */
    public static DataSourceFactory_Factory create(Provider<ApolloClient> apolloClientProvider,
            Provider<Session> sessionProvider, Provider<ConversationMapper> mapperProvider,
            Provider<FirstMessageMapper> firstMessageMapperProvider,
            Provider<ContactReasonsMapper> contactReasonsMapperProvider,
            Provider<MessageOfferReplyMapper> messageOfferReplyMapperProvider,
            Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider) {
        return new DataSourceFactory_Factory(apolloClientProvider, sessionProvider, mapperProvider, firstMessageMapperProvider, contactReasonsMapperProvider, messageOfferReplyMapperProvider, formatMessageDateUseCaseProvider);
    }

    /**
     * Forwards the arguments unchanged and in the same order to the DataSourceFactory constructor,
     * so it must be kept in step with that signature.
     */
    public static DataSourceFactory newInstance(ApolloClient apolloClient, Session session,
            ConversationMapper mapper, FirstMessageMapper firstMessageMapper,
            ContactReasonsMapper contactReasonsMapper,
            MessageOfferReplyMapper messageOfferReplyMapper,
            FormatMessageDateUseCase formatMessageDateUseCase) {
        return new DataSourceFactory(apolloClient, session, mapper, firstMessageMapper, contactReasonsMapper, messageOfferReplyMapper, formatMessageDateUseCase);
    }
}
