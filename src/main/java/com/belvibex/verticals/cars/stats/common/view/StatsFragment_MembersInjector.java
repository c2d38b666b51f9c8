/*
 * Fills the injected fields of a StatsFragment from four providers. injectMembers sets the
 * view-model factory first, through the parent MvvmFragment injector, then the tracker, user
 * manager and app config. It calls each provider's get once per injection. The static inject
 * methods write the fragment's fields directly, so those fields must be visible to this package;
 * each can also be called alone to set one field.
 */
package com.belvibex.verticals.cars.stats.common.view;

import androidx.lifecycle.ViewModelProvider;

import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.mvvm.view.MvvmFragment_MembersInjector;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them afresh and receives
   * whatever instance their scope gives.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public StatsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Builds a new injector on each call. The providers are stored, not resolved, until
   * injectMembers runs.
   */
  public static MembersInjector<StatsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    return new StatsFragment_MembersInjector(
        viewModelFactoryProvider, carsTrackerProvider, userManagerProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // The viewModelFactory field belongs to the parent fragment type, so its setter lives in
    // MvvmFragment_MembersInjector.
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.stats.common.view.StatsFragment.carsTracker")
  public static void injectCarsTracker(StatsFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.stats.common.view.StatsFragment.userManager")
  public static void injectUserManager(StatsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.stats.common.view.StatsFragment.appConfig")
  public static void injectAppConfig(StatsFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
