/*
 * Turns an OtoCategoryStrategyFactory into the CategoryStrategyFactory binding by routing it
 * through PostCountryModule.provideCategoryStrategyFactory. The single provider is stored at
 * construction and resolved on every get(). The module's return value is null-checked before it is
 * handed out.
 */
package com.belviria.di.modules;

import com.belviria.domain.CategoryStrategyFactory;
import com.belviria.domain.strategies.OtoCategoryStrategyFactory;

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
public final class PostCountryModule_ProvideCategoryStrategyFactoryFactory implements Factory<CategoryStrategyFactory> {
  // Typed to OtoCategoryStrategyFactory, while get() yields CategoryStrategyFactory; the module
  // method decides what it returns from this input.
  private final Provider<OtoCategoryStrategyFactory> categoryStrategyFactoryProvider;

  public PostCountryModule_ProvideCategoryStrategyFactoryFactory(
      Provider<OtoCategoryStrategyFactory> categoryStrategyFactoryProvider) {
    this.categoryStrategyFactoryProvider = categoryStrategyFactoryProvider;
  }

  @Override
  public CategoryStrategyFactory get() {
    return provideCategoryStrategyFactory(categoryStrategyFactoryProvider.get());
  }

  public static PostCountryModule_ProvideCategoryStrategyFactoryFactory create(
      Provider<OtoCategoryStrategyFactory> categoryStrategyFactoryProvider) {
    return new PostCountryModule_ProvideCategoryStrategyFactoryFactory(categoryStrategyFactoryProvider);
  }

  public static CategoryStrategyFactory provideCategoryStrategyFactory(
      OtoCategoryStrategyFactory categoryStrategyFactory) {
    // A null from the module method fails here with a NullPointerException instead of reaching
    // code that injects CategoryStrategyFactory.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.provideCategoryStrategyFactory(categoryStrategyFactory));
  }
}
