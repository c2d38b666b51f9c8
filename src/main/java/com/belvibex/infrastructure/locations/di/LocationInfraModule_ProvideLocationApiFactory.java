/*
 * Supplies LocationsAPI objects to the Dagger graph. get() pulls a Retrofit from the injected
 * provider and passes it to provideLocationApi, which builds the API through LocationApiBridge and
 * rejects a null result. Each get() builds a new object, so any singleton caching has to happen
 * outside this class.
 */
package com.belvibex.infrastructure.locations.di;

import com.belvibex.infrastructure.locations.service.api.LocationsAPI;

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
public final class LocationInfraModule_ProvideLocationApiFactory implements Factory<LocationsAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public LocationInfraModule_ProvideLocationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationsAPI get() {
    return provideLocationApi(retrofitProvider.get());
  }

  public static LocationInfraModule_ProvideLocationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LocationInfraModule_ProvideLocationApiFactory(retrofitProvider);
  }

  public static LocationsAPI provideLocationApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the bridge returns null, so null
    // is never injected.
    return Preconditions.checkNotNullFromProvides(LocationApiBridge.createLocationApi(retrofit));
  }
}
