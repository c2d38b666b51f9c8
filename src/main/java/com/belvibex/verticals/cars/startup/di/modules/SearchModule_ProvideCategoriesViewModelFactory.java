/*
 * Dagger factory that builds a CategoriesViewModel from providers for the list, current-category
 * and set-current-category use cases, calling the static SearchModule.provideCategoriesViewModel
 * rather than the Companion object. get() resolves each provider and delegates to the static
 * provideCategoriesViewModel, which wraps the module call in a non-null check. create only passes
 * the providers to the constructor.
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
 * The SearchScope annotation is read by the component; the factory has no cache of its own, so
 * scoping is enforced by whatever holds it.
 */
@ScopeMetadata("com.belvibex.verticals.cars.startup.di.scopes.SearchScope")
@QualifierMetadata
@DaggerGenerated
public final class SearchModule_ProvideCategoriesViewModelFactory implements Factory<CategoriesViewModel> {
  private final Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider;

  private final Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider;

  private final Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider;

  public SearchModule_ProvideCategoriesViewModelFactory(
      Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider,
      Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider,
      Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider) {
    this.getListOfCategoriesUseCaseProvider = getListOfCategoriesUseCaseProvider;
    this.getCurrentCategoryUseCaseProvider = getCurrentCategoryUseCaseProvider;
    this.setCurrentSearchCategoryUseCaseProvider = setCurrentSearchCategoryUseCaseProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // Each call reads all three providers in order before building, so nothing is shared between
    // calls unless the providers share it.
    return provideCategoriesViewModel(getListOfCategoriesUseCaseProvider.get(), getCurrentCategoryUseCaseProvider.get(), setCurrentSearchCategoryUseCaseProvider.get());
  }

  public static SearchModule_ProvideCategoriesViewModelFactory create(
      Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider,
      Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider,
      Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider) {
    return new SearchModule_ProvideCategoriesViewModelFactory(getListOfCategoriesUseCaseProvider, getCurrentCategoryUseCaseProvider, setCurrentSearchCategoryUseCaseProvider);
  }

  public static CategoriesViewModel provideCategoriesViewModel(
      GetListOfCategoriesUseCase getListOfCategoriesUseCase,
      GetCurrentCategoryUseCase getCurrentCategoryUseCase,
      SetCurrentSearchCategoryUseCase setCurrentSearchCategoryUseCase) {
    // A null view model from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(SearchModule.provideCategoriesViewModel(getListOfCategoriesUseCase, getCurrentCategoryUseCase, setCurrentSearchCategoryUseCase));
  }
}
