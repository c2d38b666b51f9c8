/*
 * Builds SellersProfileRepositoryImpl for Dagger from an ApolloClient and a CoroutineDispatcher.
 * get resolves both providers and passes them to newInstance, which calls the repository
 * constructor. The QualifierMetadata entry records that the dispatcher is the one bound under the
 * IoDispatcher qualifier. A plain, unqualified dispatcher binding is a different key and would not
 * satisfy it.
 */
package com.belvibex.messaging.impl.profile.seller;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvibex.messaging.impl.utils.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellersProfileRepositoryImpl_Factory implements Factory<SellersProfileRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SellersProfileRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SellersProfileRepositoryImpl get() {
    // No scope is declared, so each call yields a new repository. The client and dispatcher it
    // receives are whatever their providers return.
    return newInstance(apolloClientProvider.get(), dispatcherProvider.get());
  }

  public static SellersProfileRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SellersProfileRepositoryImpl_Factory(apolloClientProvider, dispatcherProvider);
  }

  public static SellersProfileRepositoryImpl newInstance(ApolloClient apolloClient,
      CoroutineDispatcher dispatcher) {
    return new SellersProfileRepositoryImpl(apolloClient, dispatcher);
  }
}
