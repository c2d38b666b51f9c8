/*
 * Supplies an OtoPriceSectionStrategyFactory built by PostCountryModule.Companion from an IsDealer
 * value. get() resolves IsDealer through its Provider on each call and passes it to the static
 * provide method, which rejects a null result. Because IsDealer is read afresh on every call, each
 * new strategy factory gets whatever the Provider returns at that moment.
 */
package com.belviria.di.modules;

import com.belviria.domain.strategies.OtoPriceSectionStrategyFactory;
import com.belviria.domain.utils.IsDealer;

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
public final class PostCountryModule_Companion_ProvideOtoPriceSectionStrategyFactoryFactory implements Factory<OtoPriceSectionStrategyFactory> {
  private final Provider<IsDealer> isDealerProvider;

  public PostCountryModule_Companion_ProvideOtoPriceSectionStrategyFactoryFactory(
      Provider<IsDealer> isDealerProvider) {
    this.isDealerProvider = isDealerProvider;
  }

  @Override
  public OtoPriceSectionStrategyFactory get() {
    return provideOtoPriceSectionStrategyFactory(isDealerProvider.get());
  }

  public static PostCountryModule_Companion_ProvideOtoPriceSectionStrategyFactoryFactory create(
      Provider<IsDealer> isDealerProvider) {
    return new PostCountryModule_Companion_ProvideOtoPriceSectionStrategyFactoryFactory(isDealerProvider);
  }

  // Callers that already hold an IsDealer can call this directly, skipping the Provider.
  public static OtoPriceSectionStrategyFactory provideOtoPriceSectionStrategyFactory(
      IsDealer isDealer) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideOtoPriceSectionStrategyFactory(isDealer));
  }
}
