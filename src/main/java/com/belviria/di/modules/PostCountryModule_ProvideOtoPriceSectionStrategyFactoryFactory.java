/*
 * Supplies the OtoPriceSectionStrategyFactory binding from a single IsDealer input through
 * PostCountryModule.provideOtoPriceSectionStrategyFactory. The provider is stored at construction
 * and resolved on each get(), and the module's result is null-checked.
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
public final class PostCountryModule_ProvideOtoPriceSectionStrategyFactoryFactory implements Factory<OtoPriceSectionStrategyFactory> {
  // IsDealer is asked for on every get(), so each strategy factory is built with the value the
  // graph supplies at that moment.
  private final Provider<IsDealer> isDealerProvider;

  public PostCountryModule_ProvideOtoPriceSectionStrategyFactoryFactory(
      Provider<IsDealer> isDealerProvider) {
    this.isDealerProvider = isDealerProvider;
  }

  @Override
  public OtoPriceSectionStrategyFactory get() {
    return provideOtoPriceSectionStrategyFactory(isDealerProvider.get());
  }

  public static PostCountryModule_ProvideOtoPriceSectionStrategyFactoryFactory create(
      Provider<IsDealer> isDealerProvider) {
    return new PostCountryModule_ProvideOtoPriceSectionStrategyFactoryFactory(isDealerProvider);
  }

  public static OtoPriceSectionStrategyFactory provideOtoPriceSectionStrategyFactory(
      IsDealer isDealer) {
    // A null return from the module method becomes a NullPointerException here rather than an
    // injected null.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.provideOtoPriceSectionStrategyFactory(isDealer));
  }
}
