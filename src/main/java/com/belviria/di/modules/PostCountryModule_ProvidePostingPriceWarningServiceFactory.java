/*
 * Creates the PostingPriceWarningService binding from an Apollo GraphQL client and a
 * PostingPriceWarningMapper through PostCountryModule.providePostingPriceWarningService. The
 * constructor captures both providers. Each get() resolves the client first and then the mapper,
 * and null-checks the module's result.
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
public final class PostCountryModule_ProvidePostingPriceWarningServiceFactory implements Factory<PostingPriceWarningService> {
  // The ApolloClient comes from the graph, so this factory takes no part in the client's
  // configuration.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<PostingPriceWarningMapper> mapperProvider;

  public PostCountryModule_ProvidePostingPriceWarningServiceFactory(
      Provider<ApolloClient> apolloClientProvider, Provider<PostingPriceWarningMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostingPriceWarningService get() {
    // A failure while resolving the client stops the call before the mapper is asked.
    return providePostingPriceWarningService(apolloClientProvider.get(), mapperProvider.get());
  }

  public static PostCountryModule_ProvidePostingPriceWarningServiceFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<PostingPriceWarningMapper> mapperProvider) {
    return new PostCountryModule_ProvidePostingPriceWarningServiceFactory(apolloClientProvider, mapperProvider);
  }

  public static PostingPriceWarningService providePostingPriceWarningService(
      ApolloClient apolloClient, PostingPriceWarningMapper mapper) {
    // The static entry applies the same non-null check whether it is reached from get() or called
    // directly.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.providePostingPriceWarningService(apolloClient, mapper));
  }
}
