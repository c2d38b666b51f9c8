/*
 * Supplies a PostingCategoryStrategyFactory built by PostCountryModule.Companion from a
 * SectionsRepository and an OtoCategoryStrategyFactory. get() resolves the repository first and
 * the strategy factory second, then calls the static provide method. That method's result is
 * null-checked before it is returned. OtoCategoryStrategyFactory is also the input to
 * provideCategoryStrategyFactory in this package, so the same concrete type feeds two different
 * abstractions.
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
public final class PostCountryModule_Companion_ProvidePostingCategoryStrategyFactoryFactory implements Factory<PostingCategoryStrategyFactory> {
  private final Provider<SectionsRepository> sectionsRepositoryProvider;

  // Despite its name, this holds a Provider of OtoCategoryStrategyFactory, the same type the
  // module method receives as otoPartsCategoryStrategy.
  private final Provider<OtoCategoryStrategyFactory> otoPartsCategoryStrategyProvider;

  public PostCountryModule_Companion_ProvidePostingCategoryStrategyFactoryFactory(
      Provider<SectionsRepository> sectionsRepositoryProvider,
      Provider<OtoCategoryStrategyFactory> otoPartsCategoryStrategyProvider) {
    this.sectionsRepositoryProvider = sectionsRepositoryProvider;
    this.otoPartsCategoryStrategyProvider = otoPartsCategoryStrategyProvider;
  }

  @Override
  public PostingCategoryStrategyFactory get() {
    return providePostingCategoryStrategyFactory(sectionsRepositoryProvider.get(), otoPartsCategoryStrategyProvider.get());
  }

  public static PostCountryModule_Companion_ProvidePostingCategoryStrategyFactoryFactory create(
      Provider<SectionsRepository> sectionsRepositoryProvider,
      Provider<OtoCategoryStrategyFactory> otoPartsCategoryStrategyProvider) {
    return new PostCountryModule_Companion_ProvidePostingCategoryStrategyFactoryFactory(sectionsRepositoryProvider, otoPartsCategoryStrategyProvider);
  }

  // Callable without a factory instance. A null from the module method raises NullPointerException
  // here.
  public static PostingCategoryStrategyFactory providePostingCategoryStrategyFactory(
      SectionsRepository sectionsRepository,
      OtoCategoryStrategyFactory otoPartsCategoryStrategy) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.providePostingCategoryStrategyFactory(sectionsRepository, otoPartsCategoryStrategy));
  }
}
