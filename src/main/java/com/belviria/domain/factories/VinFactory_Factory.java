/*
 * Builds a VinFactory around a dealer check taken from a provider; get() resolves the provider on
 * each call and passes the result to newInstance, which calls the VinFactory constructor, so each
 * call yields a new VinFactory.
 */
package com.belviria.domain.factories;

import com.belviria.domain.utils.IsDealer;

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
public final class VinFactory_Factory implements Factory<VinFactory> {
  private final Provider<IsDealer> isDealerProvider;

  public VinFactory_Factory(Provider<IsDealer> isDealerProvider) {
    this.isDealerProvider = isDealerProvider;
  }

  @Override
  public VinFactory get() {
    return newInstance(isDealerProvider.get());
  }

  public static VinFactory_Factory create(Provider<IsDealer> isDealerProvider) {
    return new VinFactory_Factory(isDealerProvider);
  }

  // Usable without a provider when an IsDealer is already at hand.
  public static VinFactory newInstance(IsDealer isDealer) {
    return new VinFactory(isDealer);
  }
}
