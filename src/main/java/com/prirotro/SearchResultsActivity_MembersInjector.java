/*
 * Fills the dependency fields of a SearchResultsActivity from nine Providers that the injector
 * holds from construction. create hands the providers to the constructor in a fixed order, and
 * injectMembers later calls get() on each one and assigns the result. The first three values go
 * through the superclass injectors: DaggerAppCompatActivity's androidInjector, then
 * MvvmViewModelActivity's dispatching injector and view model factory. The other six are written
 * straight into the activity's own fields by this class's static inject methods, which callers can
 * also use alone with a ready value.
 */
package com.prirotro;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.auth.handler.OpenSignInHandler;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.cars.mvvm.view.MvvmViewModelActivity_MembersInjector;
import com.login.wall.LoginWallFacade;
import com.mivinor.store.StoreRatingsVM;
import com.mivinor.store.domain.StoreRatingManager;
import com.prirotro.vm.SearchResultsSavedSearchViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call asks each provider again;
 * whether two activities get the same object depends on how that provider is bound.
 */
@QualifierMetadata
@DaggerGenerated
public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
  /**
   * Feeds DaggerAppCompatActivity's androidInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Same type as androidInjectorProvider but feeds MvvmViewModelActivity's
   * dispatchingAndroidInjector; swapping the two constructor arguments would still compile but
   * would put each injector in the other field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Feeds MvvmViewModelActivity's viewModelFactory, set before any of the activity's own fields.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<LoginWallFacade> loginWallFacadeProvider;

  /**
   * This view model comes straight from its own provider and is assigned as a field, not built
   * through the ViewModelProvider.Factory above.
   */
  private final Provider<SearchResultsSavedSearchViewModel> searchResultsSavedSearchViewModelProvider;

  private final Provider<StoreRatingsVM> storeRatingsVMProvider;

  private final Provider<StoreRatingManager> storeRatingManagerProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  public SearchResultsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SearchResultsSavedSearchViewModel> searchResultsSavedSearchViewModelProvider,
      Provider<StoreRatingsVM> storeRatingsVMProvider,
      Provider<StoreRatingManager> storeRatingManagerProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    // Stored without null checks; a null provider only fails with a NullPointerException when
    // injectMembers calls get() on it.
    this.androidInjectorProvider = androidInjectorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.loginWallFacadeProvider = loginWallFacadeProvider;
    this.searchResultsSavedSearchViewModelProvider = searchResultsSavedSearchViewModelProvider;
    this.storeRatingsVMProvider = storeRatingsVMProvider;
    this.storeRatingManagerProvider = storeRatingManagerProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order. The two DispatchingAndroidInjector
   * providers have the same type, so only their order tells them apart.
   */
  public static MembersInjector<SearchResultsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SearchResultsSavedSearchViewModel> searchResultsSavedSearchViewModelProvider,
      Provider<StoreRatingsVM> storeRatingsVMProvider,
      Provider<StoreRatingManager> storeRatingManagerProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    return new SearchResultsActivity_MembersInjector(androidInjectorProvider, dispatchingAndroidInjectorProvider, viewModelFactoryProvider, paramFieldsControllerProvider, loginWallFacadeProvider, searchResultsSavedSearchViewModelProvider, storeRatingsVMProvider, storeRatingManagerProvider, openSignInHandlerProvider);
  }

  /**
   * Writes the given value as is, null included, with no check that the activity is already
   * attached or started; the annotation names the field it targets.
   */
  @InjectedFieldSignature("com.prirotro.SearchResultsActivity.loginWallFacade")
  public static void injectLoginWallFacade(SearchResultsActivity instance,
      LoginWallFacade loginWallFacade) {
    instance.loginWallFacade = loginWallFacade;
  }

  /**
   * Set last in injectMembers, after every other field.
   */
  @InjectedFieldSignature("com.prirotro.SearchResultsActivity.openSignInHandler")
  public static void injectOpenSignInHandler(SearchResultsActivity instance,
      OpenSignInHandler openSignInHandler) {
    instance.openSignInHandler = openSignInHandler;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsActivity.paramFieldsController")
  public static void injectParamFieldsController(SearchResultsActivity instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsActivity.searchResultsSavedSearchViewModel")
  public static void injectSearchResultsSavedSearchViewModel(SearchResultsActivity instance,
      SearchResultsSavedSearchViewModel searchResultsSavedSearchViewModel) {
    instance.searchResultsSavedSearchViewModel = searchResultsSavedSearchViewModel;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsActivity.storeRatingManager")
  public static void injectStoreRatingManager(SearchResultsActivity instance,
      StoreRatingManager storeRatingManager) {
    instance.storeRatingManager = storeRatingManager;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsActivity.storeRatingsVM")
  public static void injectStoreRatingsVM(SearchResultsActivity instance,
      StoreRatingsVM storeRatingsVM) {
    instance.storeRatingsVM = storeRatingsVM;
  }

  @Override
  public void injectMembers(SearchResultsActivity instance) {
    // Superclass fields are filled first, DaggerAppCompatActivity's before
    // MvvmViewModelActivity's; if any get() throws, every field after that call stays unset.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    MvvmViewModelActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvvmViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The activity's own fields follow in this order: param fields controller, login wall,
    // saved-search view model, store ratings view model, rating manager, sign-in handler.
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectLoginWallFacade(instance, loginWallFacadeProvider.get());
    injectSearchResultsSavedSearchViewModel(instance, searchResultsSavedSearchViewModelProvider.get());
    injectStoreRatingsVM(instance, storeRatingsVMProvider.get());
    injectStoreRatingManager(instance, storeRatingManagerProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
  }
}
