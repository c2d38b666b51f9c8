/*
 * Supplies a PostingPriceWarningService by passing an ApolloClient and a PostingPriceWarningMapper
 * to PostCountryModule.Companion. Both Providers are kept from construction and resolved on every
 * get(), client first. The module's result is null-checked before it leaves this class, and no
 * service instance is cached here.
 */
package com.belviria.di.modules;

import com.apollographql.apollo3.ApolloClient;
import com.belvibex.domain.posting.PostingPriceWarningService;
import com.belvibex.infrastructure.posting.pricewarning.PostingPriceWarningMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostCountryModule_Companion_ProvidePostingPriceWarningServiceFactory implements Factory<PostingPriceWarningService> {
  // ApolloClient comes from the Apollo Kotlin GraphQL library. Whether one client is shared
  // depends on how its own binding is scoped, not on this factory.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<PostingPriceWarningMapper> mapperProvider;

  public PostCountryModule_Companion_ProvidePostingPriceWarningServiceFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<PostingPriceWarningMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostingPriceWarningService get() {
    return providePostingPriceWarningService(apolloClientProvider.get(), mapperProvider.get());
  }

  public static PostCountryModule_Companion_ProvidePostingPriceWarningServiceFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<PostingPriceWarningMapper> mapperProvider) {
    return new PostCountryModule_Companion_ProvidePostingPriceWarningServiceFactory(apolloClientProvider, mapperProvider);
  }

  // Lets callers with a ready client and mapper obtain the service with the same null check that
  // get() applies.
  public static PostingPriceWarningService providePostingPriceWarningService(
      ApolloClient apolloClient, PostingPriceWarningMapper mapper) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.providePostingPriceWarningService(apolloClient, mapper));
  }
}
