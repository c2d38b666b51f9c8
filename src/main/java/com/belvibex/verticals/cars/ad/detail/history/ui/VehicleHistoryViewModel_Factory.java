/*
 * Assembles VehicleHistoryViewModel from four collaborators and a product string. Five providers
 * are stored by the constructor, resolved together in get(), and handed to newInstance, the single
 * call site of the view model constructor. Nothing is cached in the factory, so each get() yields
 * a new view model whose dependencies are whatever the providers return at that moment.
 */
package com.belvibex.verticals.cars.ad.detail.history.ui;

import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.FetchVehicleHistoryUseCase;
import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.ShouldDisplayVhUseCase;
import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.VehicleHistoryUrlFactory;
import com.belvibex.verticals.cars.ad.detail.history.tracking.VehicleHistoryTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.common.android.BuildFlavor")
@DaggerGenerated
public final class VehicleHistoryViewModel_Factory implements Factory<VehicleHistoryViewModel> {
  private final Provider<ShouldDisplayVhUseCase> shouldDisplayVhUseCaseProvider;

  private final Provider<FetchVehicleHistoryUseCase> fetchVehicleHistoryUseCaseProvider;

  private final Provider<VehicleHistoryTracking> trackerProvider;

  private final Provider<VehicleHistoryUrlFactory> vehicleHistoryUrlFactoryProvider;

  /**
   * The BuildFlavor qualifier listed in the metadata applies to this String, keeping it distinct
   * from other String bindings such as the domain URL; it is resolved here independently of the
   * one ShouldDisplayVhUseCase receives.
   */
  private final Provider<String> productProvider;

  public VehicleHistoryViewModel_Factory(
      Provider<ShouldDisplayVhUseCase> shouldDisplayVhUseCaseProvider,
      Provider<FetchVehicleHistoryUseCase> fetchVehicleHistoryUseCaseProvider,
      Provider<VehicleHistoryTracking> trackerProvider,
      Provider<VehicleHistoryUrlFactory> vehicleHistoryUrlFactoryProvider,
      Provider<String> productProvider) {
    this.shouldDisplayVhUseCaseProvider = shouldDisplayVhUseCaseProvider;
    this.fetchVehicleHistoryUseCaseProvider = fetchVehicleHistoryUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.vehicleHistoryUrlFactoryProvider = vehicleHistoryUrlFactoryProvider;
    this.productProvider = productProvider;
  }

  @Override
  public VehicleHistoryViewModel get() {
    // Providers are resolved left to right on every call and passed by position, so this order
    // must track the VehicleHistoryViewModel constructor; an exception from any provider aborts
    // the call before the view model exists.
    return newInstance(shouldDisplayVhUseCaseProvider.get(), fetchVehicleHistoryUseCaseProvider.get(), trackerProvider.get(), vehicleHistoryUrlFactoryProvider.get(), productProvider.get());
  }

  public static VehicleHistoryViewModel_Factory create(
      Provider<ShouldDisplayVhUseCase> shouldDisplayVhUseCaseProvider,
      Provider<FetchVehicleHistoryUseCase> fetchVehicleHistoryUseCaseProvider,
      Provider<VehicleHistoryTracking> trackerProvider,
      Provider<VehicleHistoryUrlFactory> vehicleHistoryUrlFactoryProvider,
      Provider<String> productProvider) {
    return new VehicleHistoryViewModel_Factory(shouldDisplayVhUseCaseProvider, fetchVehicleHistoryUseCaseProvider, trackerProvider, vehicleHistoryUrlFactoryProvider, productProvider);
  }

  /**
   * Direct construction for callers already holding resolved dependencies; no provider is touched
   * and the product string is passed through as given.
   */
  public static VehicleHistoryViewModel newInstance(
      ShouldDisplayVhUseCase shouldDisplayVhUseCase,
      FetchVehicleHistoryUseCase fetchVehicleHistoryUseCase, VehicleHistoryTracking tracker,
      VehicleHistoryUrlFactory vehicleHistoryUrlFactory, String product) {
    return new VehicleHistoryViewModel(shouldDisplayVhUseCase, fetchVehicleHistoryUseCase, tracker, vehicleHistoryUrlFactory, product);
  }
}
