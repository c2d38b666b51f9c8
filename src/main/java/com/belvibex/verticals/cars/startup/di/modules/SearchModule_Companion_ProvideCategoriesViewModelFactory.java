/*
 * Dagger factory for CategoriesViewModel that holds providers for three category use cases and, on
 * each get(), reads every provider and hands the results to
 * SearchModule.Companion.provideCategoriesViewModel. The static create only forwards the providers
 * to the constructor. The static provideCategoriesViewModel lets a caller that already holds the
 * use cases skip the providers, and it passes the module's result through a non-null check before
 * returning it.
 */
package com.belvibex.verticals.cars.startup.di.modules;

import com.priridor.cars.ad.search.usecase.GetCurrentCategoryUseCase;
import com.priridor.cars.ad.search.usecase.GetListOfCategoriesUseCase;
import com.priridor.cars.ad.search.usecase.SetCurrentSearchCategoryUseCase;
import com.priridor.cars.ad.search.viewmodel.CategoriesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * SearchScope here is metadata for the component; this factory keeps no instance between calls, so
 * any scoping is applied by whatever wraps it.
 */
@ScopeMetadata("com.belvibex.verticals.cars.startup.di.scopes.SearchScope")
@QualifierMetadata
@DaggerGenerated
public final class SearchModule_Companion_ProvideCategoriesViewModelFactory implements Factory<CategoriesViewModel> {
  private final Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider;

  private final Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider;

  private final Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider;

  public SearchModule_Companion_ProvideCategoriesViewModelFactory(
      Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider,
      Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider,
      Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider) {
    this.getListOfCategoriesUseCaseProvider = getListOfCategoriesUseCaseProvider;
    this.getCurrentCategoryUseCaseProvider = getCurrentCategoryUseCaseProvider;
    this.setCurrentSearchCategoryUseCaseProvider = setCurrentSearchCategoryUseCaseProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // All three providers are read in parameter order on every call, so each get() builds a new
    // view model unless the providers themselves return shared instances.
    return provideCategoriesViewModel(getListOfCategoriesUseCaseProvider.get(), getCurrentCategoryUseCaseProvider.get(), setCurrentSearchCategoryUseCaseProvider.get());
  }

  public static SearchModule_Companion_ProvideCategoriesViewModelFactory create(
      Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider,
      Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider,
      Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider) {
    return new SearchModule_Companion_ProvideCategoriesViewModelFactory(getListOfCategoriesUseCaseProvider, getCurrentCategoryUseCaseProvider, setCurrentSearchCategoryUseCaseProvider);
  }

  public static CategoriesViewModel provideCategoriesViewModel(
      GetListOfCategoriesUseCase getListOfCategoriesUseCase,
      GetCurrentCategoryUseCase getCurrentCategoryUseCase,
      SetCurrentSearchCategoryUseCase setCurrentSearchCategoryUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the Companion method returns null,
    // so a null view model never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideCategoriesViewModel(getListOfCategoriesUseCase, getCurrentCategoryUseCase, setCurrentSearchCategoryUseCase));
  }
}
