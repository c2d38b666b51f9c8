/*
 * Dagger factory that builds LegacyFilterToAppliedFilterMapper from a FiltersRepository provider.
 */
package com.belvibex.verticals.base.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.filters.FiltersRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyFilterToAppliedFilterMapper_Factory implements Factory<LegacyFilterToAppliedFilterMapper> {
  private final Provider<FiltersRepository> filtersRepoProvider;

  public LegacyFilterToAppliedFilterMapper_Factory(Provider<FiltersRepository> filtersRepoProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
  }

  /**
   * Each call gets a repository from the provider and returns a new mapper, so nothing is cached
   * here.
   */
  @Override
  public LegacyFilterToAppliedFilterMapper get() {
    return newInstance(filtersRepoProvider.get());
  }

  public static LegacyFilterToAppliedFilterMapper_Factory create(
      Provider<FiltersRepository> filtersRepoProvider) {
    return new LegacyFilterToAppliedFilterMapper_Factory(filtersRepoProvider);
  }

  /**
   * Lets code that already holds a repository build the mapper without a provider.
   */
  public static LegacyFilterToAppliedFilterMapper newInstance(
      FiltersRepository filtersRepoProvider) {
    return new LegacyFilterToAppliedFilterMapper(filtersRepoProvider);
  }
}
