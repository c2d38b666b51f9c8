/*
 * Produces the FormDataRepository binding from a CarsRx2Services instance, a FormDataMapper and a
 * CharacteristicsHydrator, and leaves the assembly to PostCountryModule.provideFormDataRepo. The
 * constructor captures a provider for each input. Each get() resolves them in the order services,
 * mapper, hydrator, then passes the results through the static provideFormDataRepo, which refuses
 * a null result. create builds the factory from the same three providers, in the same order.
 */
package com.belviria.di.modules;

import com.belvibex.verticals.base.logic.contracts.CarsRx2Services;
import com.belviria.domain.FormDataRepository;
import com.belviria.infrastructure.net.atlas.repositories.CharacteristicsHydrator;
import com.belviria.infrastructure.net.atlas.repositories.FormDataMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostCountryModule_ProvideFormDataRepoFactory implements Factory<FormDataRepository> {
  private final Provider<CarsRx2Services> carsRx2ServicesProvider;

  private final Provider<FormDataMapper> formDataMapperProvider;

  // Resolved last in get(), after the services and mapper providers have both returned.
  private final Provider<CharacteristicsHydrator> hydratorProvider;

  public PostCountryModule_ProvideFormDataRepoFactory(Provider<CarsRx2Services> carsRx2ServicesProvider,
      Provider<FormDataMapper> formDataMapperProvider,
      Provider<CharacteristicsHydrator> hydratorProvider) {
    this.carsRx2ServicesProvider = carsRx2ServicesProvider;
    this.formDataMapperProvider = formDataMapperProvider;
    this.hydratorProvider = hydratorProvider;
  }

  @Override
  public FormDataRepository get() {
    // Each call resolves all three providers again and runs the module method again; nothing is
    // cached in this class.
    return provideFormDataRepo(carsRx2ServicesProvider.get(), formDataMapperProvider.get(), hydratorProvider.get());
  }

  public static PostCountryModule_ProvideFormDataRepoFactory create(
      Provider<CarsRx2Services> carsRx2ServicesProvider,
      Provider<FormDataMapper> formDataMapperProvider,
      Provider<CharacteristicsHydrator> hydratorProvider) {
    return new PostCountryModule_ProvideFormDataRepoFactory(carsRx2ServicesProvider, formDataMapperProvider, hydratorProvider);
  }

  public static FormDataRepository provideFormDataRepo(CarsRx2Services carsRx2Services,
      FormDataMapper formDataMapper, CharacteristicsHydrator hydrator) {
    // Wrapping the module call in checkNotNullFromProvides turns a null repository into an
    // immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.provideFormDataRepo(carsRx2Services, formDataMapper, hydrator));
  }
}
