/*
 * Dagger factory that creates CategoriesViewModel from three use-case providers. get resolves each
 * provider and hands the results to newInstance, which calls the constructor; create builds the
 * factory itself from the providers.
 */
package com.priridor.cars.ad.search.viewmodel;

import com.priridor.cars.ad.search.usecase.GetCurrentCategoryUseCase;
import com.priridor.cars.ad.search.usecase.GetListOfCategoriesUseCase;
import com.priridor.cars.ad.search.usecase.SetCurrentSearchCategoryUseCase;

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
public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  // Providers rather than instances, so each get obtains the use cases at that moment and the
  // providers' own scoping decides whether they are shared.
  private final Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider;

  private final Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider;

  private final Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider;

  public CategoriesViewModel_Factory(
      Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider,
      Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider,
      Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider) {
    this.getListOfCategoriesUseCaseProvider = getListOfCategoriesUseCaseProvider;
    this.getCurrentCategoryUseCaseProvider = getCurrentCategoryUseCaseProvider;
    this.setCurrentSearchCategoryUseCaseProvider = setCurrentSearchCategoryUseCaseProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // No caching: every call yields a new CategoriesViewModel, with arguments resolved in
    // constructor order.
    return newInstance(getListOfCategoriesUseCaseProvider.get(),
        getCurrentCategoryUseCaseProvider.get(), setCurrentSearchCategoryUseCaseProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<GetListOfCategoriesUseCase> getListOfCategoriesUseCaseProvider,
      Provider<GetCurrentCategoryUseCase> getCurrentCategoryUseCaseProvider,
      Provider<SetCurrentSearchCategoryUseCase> setCurrentSearchCategoryUseCaseProvider) {
    // Plain wrapping with no null checks; the providers are only used later, when get runs.
    return new CategoriesViewModel_Factory(getListOfCategoriesUseCaseProvider, getCurrentCategoryUseCaseProvider, setCurrentSearchCategoryUseCaseProvider);
  }

  public static CategoriesViewModel newInstance(
      GetListOfCategoriesUseCase getListOfCategoriesUseCase,
      GetCurrentCategoryUseCase getCurrentCategoryUseCase,
      SetCurrentSearchCategoryUseCase setCurrentSearchCategoryUseCase) {
    // Static so the constructor can be called directly with ready instances, bypassing the
    // providers.
    return new CategoriesViewModel(getListOfCategoriesUseCase, getCurrentCategoryUseCase, setCurrentSearchCategoryUseCase);
  }
}
