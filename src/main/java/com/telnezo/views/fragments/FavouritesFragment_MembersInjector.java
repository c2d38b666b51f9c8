/*
 * Injects five fields into FavouritesFragment: the view model factory, the view model, tracking,
 * app config and the sign-in handler. injectMembers resolves each provider once and assigns the
 * fields in a fixed order through static helper methods. Each helper can also be called alone to
 * set one field.
 */
package com.telnezo.views.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.auth.handler.OpenSignInHandler;
import com.telnezo.tracking.FavouritesTracking;
import com.belvibex.verticals.cars.favourites.viewmodel.FavouritesViewModel;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // A ready-made FavouritesViewModel is injected in addition to the view model factory, so the
  // fragment receives both. Which one it uses is decided by the fragment's own code.
  private final Provider<FavouritesViewModel> viewModelProvider;

  private final Provider<FavouritesTracking> trackingProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  // Only stores the five providers; nothing is resolved until injectMembers runs.
  public FavouritesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FavouritesViewModel> viewModelProvider,
      Provider<FavouritesTracking> trackingProvider, Provider<AppConfig> appConfigProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.trackingProvider = trackingProvider;
    this.appConfigProvider = appConfigProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
  }

  public static MembersInjector<FavouritesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FavouritesViewModel> viewModelProvider,
      Provider<FavouritesTracking> trackingProvider, Provider<AppConfig> appConfigProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    return new FavouritesFragment_MembersInjector(viewModelFactoryProvider, viewModelProvider, trackingProvider, appConfigProvider, openSignInHandlerProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    // Fields are assigned in declaration order, and each provider is queried on every injection.
    // Re-injecting the same fragment therefore replaces all five fields with whatever the
    // providers return then. An exception from a provider leaves the fields before it already set
    // and those after it untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
  }

  @InjectedFieldSignature("com.telnezo.views.fragments.FavouritesFragment.viewModelFactory")
  public static void injectViewModelFactory(FavouritesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment, so these fields must stay reachable from this package for the code
    // to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.telnezo.views.fragments.FavouritesFragment.viewModel")
  public static void injectViewModel(FavouritesFragment instance, FavouritesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.telnezo.views.fragments.FavouritesFragment.tracking")
  public static void injectTracking(FavouritesFragment instance, FavouritesTracking tracking) {
    instance.tracking = tracking;
  }

  @InjectedFieldSignature("com.telnezo.views.fragments.FavouritesFragment.appConfig")
  public static void injectAppConfig(FavouritesFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.telnezo.views.fragments.FavouritesFragment.openSignInHandler")
  public static void injectOpenSignInHandler(FavouritesFragment instance,
      OpenSignInHandler openSignInHandler) {
    // Last field set: a failure in any earlier provider means this handler is never assigned.
    instance.openSignInHandler = openSignInHandler;
  }
}
