/*
 * Produces MessageTradeInMapper objects for Dagger. Three providers, for a Context, a
 * TradeInFieldProvider and the date-formatting use case, are stored at construction and resolved
 * on each get. Their values go to newInstance, which calls the mapper constructor. create is the
 * static way to build the factory from those providers.
 */
package com.belvibex.messaging.impl.message.mapper;

import android.content.Context;

import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase;
import com.belvibex.messaging.tradein.TradeInFieldProvider;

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
public final class MessageTradeInMapper_Factory implements Factory<MessageTradeInMapper> {
  private final Provider<Context> contextProvider;

  // This field holds the javax.inject Provider wrapper. Calling get() on it yields the
  // TradeInFieldProvider that is passed to the mapper.
  private final Provider<TradeInFieldProvider> tradeInFieldProvider;

  private final Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider;

  public MessageTradeInMapper_Factory(Provider<Context> contextProvider,
      Provider<TradeInFieldProvider> tradeInFieldProvider,
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.tradeInFieldProvider = tradeInFieldProvider;
    this.formatMessageDateUseCaseProvider = formatMessageDateUseCaseProvider;
  }

  @Override
  public MessageTradeInMapper get() {
    // The argument order differs from MessageOfferMapper_Factory: the field provider sits between
    // the context and the date use case, matching this mapper's constructor.
    return newInstance(contextProvider.get(), tradeInFieldProvider.get(), formatMessageDateUseCaseProvider.get());
  }

  public static MessageTradeInMapper_Factory create(Provider<Context> contextProvider,
      Provider<TradeInFieldProvider> tradeInFieldProvider,
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider) {
    return new MessageTradeInMapper_Factory(contextProvider, tradeInFieldProvider, formatMessageDateUseCaseProvider);
  }

  public static MessageTradeInMapper newInstance(Context context,
      TradeInFieldProvider tradeInFieldProvider,
      FormatMessageDateUseCase formatMessageDateUseCase) {
    return new MessageTradeInMapper(context, tradeInFieldProvider, formatMessageDateUseCase);
  }
}
