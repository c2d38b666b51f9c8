/*
 * Dagger factory that builds an OtoWidgetFactory from eight providers: the widget spec mapper,
 * four domain value factories, the widget view model, a Context and a FragmentManager. create
 * wires the providers in, and each get() call resolves all eight and passes them to newInstance.
 * So every get() returns a new OtoWidgetFactory, while each dependency lasts as long as its own
 * provider's scope allows. newInstance lets code that already holds the values build the object
 * without providers.
 */
package com.belviria.presentation.factory;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.belviria.domain.entities.EngineCapacityFactory;
import com.belviria.domain.factories.EnginePowerFactory;
import com.belviria.domain.factories.MileageFactory;
import com.belviria.domain.factories.VinFactory;
import com.belviria.presentation.viewmodel.WidgetViewModel;
import com.belviria.presentation.viewmodel.mappers.WidgetSpecMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OtoWidgetFactory_Factory implements Factory<OtoWidgetFactory> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() is called.
   */
  private final Provider<WidgetSpecMapper> widgetSpecMapperProvider;

  private final Provider<VinFactory> vinFactoryProvider;

  private final Provider<MileageFactory> mileageFactoryProvider;

  private final Provider<EnginePowerFactory> enginePowerFactoryProvider;

  private final Provider<EngineCapacityFactory> engineCapacityFactoryProvider;

  private final Provider<WidgetViewModel> widgetVmProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory creates no
   * dependencies.
   */
  public OtoWidgetFactory_Factory(Provider<WidgetSpecMapper> widgetSpecMapperProvider,
      Provider<VinFactory> vinFactoryProvider, Provider<MileageFactory> mileageFactoryProvider,
      Provider<EnginePowerFactory> enginePowerFactoryProvider,
      Provider<EngineCapacityFactory> engineCapacityFactoryProvider,
      Provider<WidgetViewModel> widgetVmProvider, Provider<Context> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.widgetSpecMapperProvider = widgetSpecMapperProvider;
    this.vinFactoryProvider = vinFactoryProvider;
    this.mileageFactoryProvider = mileageFactoryProvider;
    this.enginePowerFactoryProvider = enginePowerFactoryProvider;
    this.engineCapacityFactoryProvider = engineCapacityFactoryProvider;
    this.widgetVmProvider = widgetVmProvider;
    this.contextProvider = contextProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public OtoWidgetFactory get() {
    // Resolves every provider again on each call, so unscoped dependencies are created anew for
    // each OtoWidgetFactory. The values are passed in the same order as the constructor's
    // parameters.
    return newInstance(widgetSpecMapperProvider.get(), vinFactoryProvider.get(), mileageFactoryProvider.get(), enginePowerFactoryProvider.get(), engineCapacityFactoryProvider.get(), widgetVmProvider.get(), contextProvider.get(), fragmentManagerProvider.get());
  }

  /**
   * Static entry that generated component code uses to wire providers into the factory.
   */
  public static OtoWidgetFactory_Factory create(Provider<WidgetSpecMapper> widgetSpecMapperProvider,
      Provider<VinFactory> vinFactoryProvider, Provider<MileageFactory> mileageFactoryProvider,
      Provider<EnginePowerFactory> enginePowerFactoryProvider,
      Provider<EngineCapacityFactory> engineCapacityFactoryProvider,
      Provider<WidgetViewModel> widgetVmProvider, Provider<Context> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new OtoWidgetFactory_Factory(widgetSpecMapperProvider, vinFactoryProvider, mileageFactoryProvider, enginePowerFactoryProvider, engineCapacityFactoryProvider, widgetVmProvider, contextProvider, fragmentManagerProvider);
  }

  /**
   * Keeps the OtoWidgetFactory constructor call in one place for get() and for callers that
   * already hold built dependencies.
   */
  public static OtoWidgetFactory newInstance(WidgetSpecMapper widgetSpecMapper,
      VinFactory vinFactory, MileageFactory mileageFactory,
      EnginePowerFactory enginePowerFactory, EngineCapacityFactory engineCapacityFactory,
      WidgetViewModel widgetVm, Context context, FragmentManager fragmentManager) {
    return new OtoWidgetFactory(widgetSpecMapper, vinFactory, mileageFactory, enginePowerFactory, engineCapacityFactory, widgetVm, context, fragmentManager);
  }
}
