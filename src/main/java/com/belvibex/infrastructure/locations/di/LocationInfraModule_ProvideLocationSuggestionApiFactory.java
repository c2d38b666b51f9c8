/*
 * Supplies LocationsSuggestionsAPI objects with the same structure. Retrofit is fetched from
 * retrofitProvider when get() is called, not at construction, and is passed through
 * provideLocationSuggestionApi and LocationApiBridge. A null result is rejected. Nothing is cached
 * here, so each get() yields a new API object unless the component wraps this factory in its own
 * scope.
 */
package com.belvibex.infrastructure.locations.di;

import com.belvibex.infrastructure.locations.service.api.LocationsSuggestionsAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationInfraModule_ProvideLocationSuggestionApiFactory implements Factory<LocationsSuggestionsAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public LocationInfraModule_ProvideLocationSuggestionApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationsSuggestionsAPI get() {
    return provideLocationSuggestionApi(retrofitProvider.get());
  }

  public static LocationInfraModule_ProvideLocationSuggestionApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // create() only wraps the provider, and nothing is resolved until get() runs.
    return new LocationInfraModule_ProvideLocationSuggestionApiFactory(retrofitProvider);
  }

  public static LocationsSuggestionsAPI provideLocationSuggestionApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(LocationApiBridge.createLocationSuggestionApi(retrofit));
  }
}
