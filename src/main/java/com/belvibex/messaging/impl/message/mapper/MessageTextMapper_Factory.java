/*
 * Creates MessageTextMapper objects for Dagger from a single FormatMessageDateUseCase provider.
 * get resolves that provider and forwards the value to newInstance, while create and the
 * constructor only store the provider.
 */
package com.belvibex.messaging.impl.message.mapper;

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
public final class MessageTextMapper_Factory implements Factory<MessageTextMapper> {
  private final Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider;

  public MessageTextMapper_Factory(
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider) {
    this.formatMessageDateUseCaseProvider = formatMessageDateUseCaseProvider;
  }

  @Override
  public MessageTextMapper get() {
    // The use case is fetched on every call, and with no scope declared, each call returns a
    // separate mapper.
    return newInstance(formatMessageDateUseCaseProvider.get());
  }

  public static MessageTextMapper_Factory create(
      Provider<FormatMessageDateUseCase> formatMessageDateUseCaseProvider) {
    return new MessageTextMapper_Factory(formatMessageDateUseCaseProvider);
  }

  // Static path used when the use case is already at hand, bypassing the provider.
  public static MessageTextMapper newInstance(
      FormatMessageDateUseCase formatMessageDateUseCase) {
    return new MessageTextMapper(formatMessageDateUseCase);
  }
}
