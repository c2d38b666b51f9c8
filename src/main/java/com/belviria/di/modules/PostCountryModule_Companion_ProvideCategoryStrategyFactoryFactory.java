/*
 * Exposes an OtoCategoryStrategyFactory under the CategoryStrategyFactory type. get() resolves the
 * concrete factory from its Provider, and PostCountryModule.Companion decides what to return for
 * the abstract type. The result passes through checkNotNullFromProvides, so a null from the module
 * becomes a NullPointerException at injection time rather than later.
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
public final class PostCountryModule_Companion_ProvideCategoryStrategyFactoryFactory implements Factory<CategoryStrategyFactory> {
  // The field's name follows the abstract type, but it holds a Provider of the concrete
  // OtoCategoryStrategyFactory, which is resolved again on every get().
  private final Provider<OtoCategoryStrategyFactory> categoryStrategyFactoryProvider;

  public PostCountryModule_Companion_ProvideCategoryStrategyFactoryFactory(
      Provider<OtoCategoryStrategyFactory> categoryStrategyFactoryProvider) {
    this.categoryStrategyFactoryProvider = categoryStrategyFactoryProvider;
  }

  @Override
  public CategoryStrategyFactory get() {
    return provideCategoryStrategyFactory(categoryStrategyFactoryProvider.get());
  }

  public static PostCountryModule_Companion_ProvideCategoryStrategyFactoryFactory create(
      Provider<OtoCategoryStrategyFactory> categoryStrategyFactoryProvider) {
    return new PostCountryModule_Companion_ProvideCategoryStrategyFactoryFactory(categoryStrategyFactoryProvider);
  }

  public static CategoryStrategyFactory provideCategoryStrategyFactory(
      OtoCategoryStrategyFactory categoryStrategyFactory) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideCategoryStrategyFactory(categoryStrategyFactory));
  }
}
