/*
 * Creates FieldFactory objects from four collaborators, each obtained from its own provider: VIN,
 * mileage, engine power and engine capacity factories. The constructor and create() only store the
 * providers; get() resolves them and passes the results to newInstance, which calls the
 * FieldFactory constructor directly. The engine capacity factory comes from the entities package,
 * while the other three sit beside this class.
 */
package com.belviria.domain.factories;

import com.belviria.domain.entities.EngineCapacityFactory;
import com.belviria.domain.strategies.FieldFactory;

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
public final class FieldFactory_Factory implements Factory<FieldFactory> {
  private final Provider<VinFactory> vinFactoryProvider;

  private final Provider<MileageFactory> mileageFactoryProvider;

  private final Provider<EnginePowerFactory> enginePowerFactoryProvider;

  private final Provider<EngineCapacityFactory> engineCapacityFactoryProvider;

  public FieldFactory_Factory(Provider<VinFactory> vinFactoryProvider,
      Provider<MileageFactory> mileageFactoryProvider,
      Provider<EnginePowerFactory> enginePowerFactoryProvider,
      Provider<EngineCapacityFactory> engineCapacityFactoryProvider) {
    this.vinFactoryProvider = vinFactoryProvider;
    this.mileageFactoryProvider = mileageFactoryProvider;
    this.enginePowerFactoryProvider = enginePowerFactoryProvider;
    this.engineCapacityFactoryProvider = engineCapacityFactoryProvider;
  }

  @Override
  public FieldFactory get() {
    // Every call builds a new FieldFactory; no result is cached here, so two injections receive
    // distinct objects.
    return newInstance(vinFactoryProvider.get(), mileageFactoryProvider.get(), enginePowerFactoryProvider.get(), engineCapacityFactoryProvider.get());
  }

  public static FieldFactory_Factory create(Provider<VinFactory> vinFactoryProvider,
      Provider<MileageFactory> mileageFactoryProvider,
      Provider<EnginePowerFactory> enginePowerFactoryProvider,
      Provider<EngineCapacityFactory> engineCapacityFactoryProvider) {
    return new FieldFactory_Factory(vinFactoryProvider, mileageFactoryProvider, enginePowerFactoryProvider, engineCapacityFactoryProvider);
  }

  // Takes the collaborators already resolved, so callers outside a provider graph can build a
  // FieldFactory with the same argument order.
  public static FieldFactory newInstance(VinFactory vinFactory, MileageFactory mileageFactory,
      EnginePowerFactory enginePowerFactory, EngineCapacityFactory engineCapacityFactory) {
    return new FieldFactory(vinFactory, mileageFactory, enginePowerFactory, engineCapacityFactory);
  }
}
