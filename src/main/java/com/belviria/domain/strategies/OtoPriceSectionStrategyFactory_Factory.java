/*
 * Builds OtoPriceSectionStrategyFactory objects that depend only on a dealer check: the
 * constructor and create() store the IsDealer provider, get() resolves it on each call, and
 * newInstance passes it to the OtoPriceSectionStrategyFactory constructor, so every get() returns
 * a new strategy factory.
 */
package com.belviria.domain.strategies;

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
public final class OtoPriceSectionStrategyFactory_Factory implements Factory<OtoPriceSectionStrategyFactory> {
  private final Provider<IsDealer> isDealerProvider;

  public OtoPriceSectionStrategyFactory_Factory(Provider<IsDealer> isDealerProvider) {
    this.isDealerProvider = isDealerProvider;
  }

  @Override
  public OtoPriceSectionStrategyFactory get() {
    return newInstance(isDealerProvider.get());
  }

  public static OtoPriceSectionStrategyFactory_Factory create(
      Provider<IsDealer> isDealerProvider) {
    return new OtoPriceSectionStrategyFactory_Factory(isDealerProvider);
  }

  // Usable directly when an IsDealer instance is already resolved.
  public static OtoPriceSectionStrategyFactory newInstance(IsDealer isDealer) {
    return new OtoPriceSectionStrategyFactory(isDealer);
  }
}
