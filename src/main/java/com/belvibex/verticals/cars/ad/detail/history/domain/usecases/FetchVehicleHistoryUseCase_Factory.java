/*
 * Supplies FetchVehicleHistoryUseCase objects to the injection graph, each built around a
 * VehicleHistoryRepository. create() wraps a repository provider in a factory, and get() resolves
 * that provider and passes the result through newInstance, the single place the constructor is
 * called.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.usecases;

import com.belvibex.verticals.cars.ad.detail.history.domain.VehicleHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchVehicleHistoryUseCase_Factory implements Factory<FetchVehicleHistoryUseCase> {
  private final Provider<VehicleHistoryRepository> vehicleHistoryRepositoryProvider;

  public FetchVehicleHistoryUseCase_Factory(
      Provider<VehicleHistoryRepository> vehicleHistoryRepositoryProvider) {
    this.vehicleHistoryRepositoryProvider = vehicleHistoryRepositoryProvider;
  }

  @Override
  public FetchVehicleHistoryUseCase get() {
    // The repository is obtained at call time, so every get() builds a new use case even if the
    // provider hands back a shared repository.
    return newInstance(vehicleHistoryRepositoryProvider.get());
  }

  public static FetchVehicleHistoryUseCase_Factory create(
      Provider<VehicleHistoryRepository> vehicleHistoryRepositoryProvider) {
    return new FetchVehicleHistoryUseCase_Factory(vehicleHistoryRepositoryProvider);
  }

  public static FetchVehicleHistoryUseCase newInstance(
      VehicleHistoryRepository vehicleHistoryRepository) {
    return new FetchVehicleHistoryUseCase(vehicleHistoryRepository);
  }
}
