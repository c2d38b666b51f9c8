/*
 * Builds FieldFactory objects for dependency injection through the Factory interface. It holds
 * four providers, and each get call asks every provider for a value and passes the values to the
 * FieldFactory constructor in vin, mileage, engine power, engine capacity order. No instance is
 * cached here, so whether results are shared depends on the providers. create wraps the providers
 * in a new factory, and provideInstance builds one object straight from providers without a
 * factory.
 */
package com.belviria.domain.strategies;

import com.belviria.domain.entities.EngineCapacityFactory;
import com.belviria.domain.factories.EnginePowerFactory;
import com.belviria.domain.factories.MileageFactory;
import com.belviria.domain.factories.VinFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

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
    // Each call builds a new FieldFactory.
    return provideInstance(vinFactoryProvider, mileageFactoryProvider, enginePowerFactoryProvider, engineCapacityFactoryProvider);
  }

  public static FieldFactory provideInstance(
      Provider<VinFactory> vinFactoryProvider,
      Provider<MileageFactory> mileageFactoryProvider,
      Provider<EnginePowerFactory> enginePowerFactoryProvider,
      Provider<EngineCapacityFactory> engineCapacityFactoryProvider) {
    // Java evaluates the arguments left to right, so the providers are asked in this order.
    return new FieldFactory(vinFactoryProvider.get(), mileageFactoryProvider.get(), enginePowerFactoryProvider.get(), engineCapacityFactoryProvider.get());
  }

  public static FieldFactory_Factory create(Provider<VinFactory> vinFactoryProvider,
      Provider<MileageFactory> mileageFactoryProvider,
      Provider<EnginePowerFactory> enginePowerFactoryProvider,
      Provider<EngineCapacityFactory> engineCapacityFactoryProvider) {
    return new FieldFactory_Factory(vinFactoryProvider, mileageFactoryProvider, enginePowerFactoryProvider, engineCapacityFactoryProvider);
  }
}
