/*
 * Builds the PostingCategoryStrategyFactory binding from a SectionsRepository and an
 * OtoCategoryStrategyFactory through PostCountryModule.providePostingCategoryStrategyFactory. The
 * constructor stores both providers. Each get() resolves the sections repository first, then the
 * strategy factory, and returns the module's result after a non-null check. The
 * OtoCategoryStrategyFactory input is the same type that
 * PostCountryModule_ProvideCategoryStrategyFactoryFactory consumes, so both bindings draw on one
 * kind of dependency.
 */
package com.belviria.di.modules;

import com.belviria.domain.PostingCategoryStrategyFactory;
import com.belviria.domain.SectionsRepository;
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
public final class PostCountryModule_ProvidePostingCategoryStrategyFactoryFactory implements Factory<PostingCategoryStrategyFactory> {
  // Same SectionsRepository type that the parts category values service factory takes as input.
  private final Provider<SectionsRepository> sectionsRepositoryProvider;

  // Despite its name, this field is typed as OtoCategoryStrategyFactory, the same input
  // PostCountryModule_ProvideCategoryStrategyFactoryFactory uses.
  private final Provider<OtoCategoryStrategyFactory> otoPartsCategoryStrategyProvider;

  public PostCountryModule_ProvidePostingCategoryStrategyFactoryFactory(
      Provider<SectionsRepository> sectionsRepositoryProvider,
      Provider<OtoCategoryStrategyFactory> otoPartsCategoryStrategyProvider) {
    this.sectionsRepositoryProvider = sectionsRepositoryProvider;
    this.otoPartsCategoryStrategyProvider = otoPartsCategoryStrategyProvider;
  }

  @Override
  public PostingCategoryStrategyFactory get() {
    // Both providers are resolved again on every call, and the module method runs again each time;
    // no strategy factory is kept here.
    return providePostingCategoryStrategyFactory(sectionsRepositoryProvider.get(), otoPartsCategoryStrategyProvider.get());
  }

  public static PostCountryModule_ProvidePostingCategoryStrategyFactoryFactory create(
      Provider<SectionsRepository> sectionsRepositoryProvider,
      Provider<OtoCategoryStrategyFactory> otoPartsCategoryStrategyProvider) {
    return new PostCountryModule_ProvidePostingCategoryStrategyFactoryFactory(sectionsRepositoryProvider, otoPartsCategoryStrategyProvider);
  }

  public static PostingCategoryStrategyFactory providePostingCategoryStrategyFactory(
      SectionsRepository sectionsRepository,
      OtoCategoryStrategyFactory otoPartsCategoryStrategy) {
    // A null from the module method is turned into a NullPointerException before any caller sees
    // it.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.providePostingCategoryStrategyFactory(sectionsRepository, otoPartsCategoryStrategy));
  }
}
