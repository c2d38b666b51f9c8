/*
 * Builds GetCurrentCategoryUseCase instances for Dagger from two providers, one for the schedulers
 * and one for the search model.
 */
package com.priridor.cars.ad.search.usecase;

import com.priridor.cars.ad.search.model.SearchModel;
import com.priridor.cars.common.rx.AppSchedulers;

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
public final class GetCurrentCategoryUseCase_Factory implements Factory<GetCurrentCategoryUseCase> {
  // Providers are stored rather than resolved, so the dependencies are fetched only when get is
  // called.
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<SearchModel> searchModelProvider;

  public GetCurrentCategoryUseCase_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<SearchModel> searchModelProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public GetCurrentCategoryUseCase get() {
    // Each get call asks both providers again and constructs a new use case; whether the scheduler
    // and model objects are shared depends on the providers' scopes.
    return newInstance(appSchedulersProvider.get(), searchModelProvider.get());
  }

  public static GetCurrentCategoryUseCase_Factory create(
      Provider<AppSchedulers> appSchedulersProvider, Provider<SearchModel> searchModelProvider) {
    return new GetCurrentCategoryUseCase_Factory(appSchedulersProvider, searchModelProvider);
  }

  // Builds the use case directly from already-resolved dependencies, skipping the providers.
  public static GetCurrentCategoryUseCase newInstance(AppSchedulers appSchedulers,
      SearchModel searchModel) {
    return new GetCurrentCategoryUseCase(appSchedulers, searchModel);
  }
}
