/*
 * Supplies the FormDataRepository by handing a CarsRx2Services, a FormDataMapper and a
 * CharacteristicsHydrator to PostCountryModule.Companion. The three Providers are fixed at
 * construction. Each get() resolves them in that order and calls the static provide method. Any
 * caching of the repository has to come from the Providers or the module, not from this class.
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
public final class PostCountryModule_Companion_ProvideFormDataRepoFactory implements Factory<FormDataRepository> {
  private final Provider<CarsRx2Services> carsRx2ServicesProvider;

  private final Provider<FormDataMapper> formDataMapperProvider;

  // Named hydratorProvider here, it feeds the module method's hydrator parameter. The constructor
  // and create take the three Providers in the same order as that method.
  private final Provider<CharacteristicsHydrator> hydratorProvider;

  public PostCountryModule_Companion_ProvideFormDataRepoFactory(
      Provider<CarsRx2Services> carsRx2ServicesProvider,
      Provider<FormDataMapper> formDataMapperProvider,
      Provider<CharacteristicsHydrator> hydratorProvider) {
    this.carsRx2ServicesProvider = carsRx2ServicesProvider;
    this.formDataMapperProvider = formDataMapperProvider;
    this.hydratorProvider = hydratorProvider;
  }

  @Override
  public FormDataRepository get() {
    return provideFormDataRepo(carsRx2ServicesProvider.get(), formDataMapperProvider.get(), hydratorProvider.get());
  }

  public static PostCountryModule_Companion_ProvideFormDataRepoFactory create(
      Provider<CarsRx2Services> carsRx2ServicesProvider,
      Provider<FormDataMapper> formDataMapperProvider,
      Provider<CharacteristicsHydrator> hydratorProvider) {
    return new PostCountryModule_Companion_ProvideFormDataRepoFactory(carsRx2ServicesProvider, formDataMapperProvider, hydratorProvider);
  }

  // Direct entry point for callers that already hold the three dependencies. It returns the
  // module's result unchanged after the null check.
  public static FormDataRepository provideFormDataRepo(CarsRx2Services carsRx2Services,
      FormDataMapper formDataMapper, CharacteristicsHydrator hydrator) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideFormDataRepo(carsRx2Services, formDataMapper, hydrator));
  }
}
