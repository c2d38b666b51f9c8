/*
 * Builds MessageOfferMapper objects for Dagger. get pulls a Context, a FormatMessageDateUseCase
 * and a MessagingExperimentation from the three stored providers and hands them to newInstance,
 * which calls the mapper's constructor. create is the static way to wrap those providers in a
 * factory. newInstance lets a caller that already holds the three values skip the providers.
 */
package com.belvibex.messaging.impl.message.mapper;

import android.content.Context;

import com.belvibex.messaging.experimentation.MessagingExperimentation;
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so every get call builds a fresh mapper
 * instead of reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageOfferMapper_Factory implements Factory<MessageOfferMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider;

  private final Provider<MessagingExperimentation> messagingExperimentationProvider;

  public MessageOfferMapper_Factory(Provider<Context> contextProvider,
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider,
      Provider<MessagingExperimentation> messagingExperimentationProvider) {
    this.contextProvider = contextProvider;
    this.formatMessageDateUseCaseProvider = formatMessageDateUseCaseProvider;
    this.messagingExperimentationProvider = messagingExperimentationProvider;
  }

  @Override
  public MessageOfferMapper get() {
    // All three providers are queried on every call, so whether the mapper receives shared or new
    // dependencies depends on how those providers are bound. The argument order must match the
    // MessageOfferMapper constructor.
    return newInstance(contextProvider.get(), formatMessageDateUseCaseProvider.get(), messagingExperimentationProvider.get());
  }

  public static MessageOfferMapper_Factory create(Provider<Context> contextProvider,
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider,
      Provider<MessagingExperimentation> messagingExperimentationProvider) {
    return new MessageOfferMapper_Factory(contextProvider, formatMessageDateUseCaseProvider, messagingExperimentationProvider);
  }

  public static MessageOfferMapper newInstance(Context context,
      FormatMessageDateUseCase formatMessageDateUseCase,
      MessagingExperimentation messagingExperimentation) {
    return new MessageOfferMapper(context, formatMessageDateUseCase, messagingExperimentation);
  }
}
