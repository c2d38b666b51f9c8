/*
 * Builds VehicleHistoryRepository instances for injection from a single ApolloClient dependency.
 * The provider is stored at construction and resolved only inside get(), so the client is looked
 * up on each request rather than when the factory is wired, and no repository is cached here.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VehicleHistoryRepository_Factory implements Factory<VehicleHistoryRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  public VehicleHistoryRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public VehicleHistoryRepository get() {
    return newInstance(apolloClientProvider.get());
  }

  public static VehicleHistoryRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new VehicleHistoryRepository_Factory(apolloClientProvider);
  }

  /**
   * Static path that skips the provider, letting a caller that already holds a client construct
   * the repository directly.
   */
  public static VehicleHistoryRepository newInstance(ApolloClient apolloClient) {
    return new VehicleHistoryRepository(apolloClient);
  }
}
