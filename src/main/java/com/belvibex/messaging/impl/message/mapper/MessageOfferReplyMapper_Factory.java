/*
 * Supplies MessageOfferReplyMapper instances to Dagger by reading four providers and passing their
 * values, in constructor order, to newInstance. Besides a Context and the date-formatting use
 * case, it depends on two other mappers, MessageOfferMapper and MessageTextMapper. Those bindings
 * must be resolvable before this one can produce a value.
 */
package com.belvibex.messaging.impl.message.mapper;

import android.content.Context;

import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageOfferReplyMapper_Factory implements Factory<MessageOfferReplyMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider;

  // This provider is queried on each get rather than once at construction. The reply mapper
  // therefore receives whatever offer mapper instance that binding yields at that moment.
  private final Provider<MessageOfferMapper> messageOfferMapperProvider;

  private final Provider<MessageTextMapper> textMapperProvider;

  public MessageOfferReplyMapper_Factory(Provider<Context> contextProvider,
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider,
      Provider<MessageOfferMapper> messageOfferMapperProvider,
      Provider<MessageTextMapper> textMapperProvider) {
    this.contextProvider = contextProvider;
    this.formatMessageDateUseCaseProvider = formatMessageDateUseCaseProvider;
    this.messageOfferMapperProvider = messageOfferMapperProvider;
    this.textMapperProvider = textMapperProvider;
  }

  @Override
  public MessageOfferReplyMapper get() {
    // A new MessageOfferReplyMapper is built per call, since no scope is declared. If any
    // provider's get throws, the exception propagates and no mapper is returned.
    return newInstance(contextProvider.get(), formatMessageDateUseCaseProvider.get(), messageOfferMapperProvider.get(), textMapperProvider.get());
  }

  public static MessageOfferReplyMapper_Factory create(Provider<Context> contextProvider,
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider,
      Provider<MessageOfferMapper> messageOfferMapperProvider,
      Provider<MessageTextMapper> textMapperProvider) {
    return new MessageOfferReplyMapper_Factory(contextProvider, formatMessageDateUseCaseProvider, messageOfferMapperProvider, textMapperProvider);
  }

  public static MessageOfferReplyMapper newInstance(Context context,
      FormatMessageDateUseCase formatMessageDateUseCase, MessageOfferMapper messageOfferMapper,
      MessageTextMapper textMapper) {
    return new MessageOfferReplyMapper(context, formatMessageDateUseCase, messageOfferMapper, textMapper);
  }
}
