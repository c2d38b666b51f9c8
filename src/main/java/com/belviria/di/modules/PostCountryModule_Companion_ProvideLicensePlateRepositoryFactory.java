/*
 * Provides a DecoderRepository by passing a CatalogApi, a ValuesRepository and a
 * CatalogDecoderService to PostCountryModule.Companion.provideLicensePlateRepository. The declared
 * return type is DecoderRepository, so injection sites ask for that type while the module method
 * chooses what to build. The Providers are held from construction and resolved on every get(), and
 * this class shares no instance between calls.
 */
package com.belviria.di.modules;

import com.belvibex.domain.posting.CatalogDecoderService;
import com.belviria.domain.DecoderRepository;
import com.belviria.domain.ValuesRepository;
import com.belviria.infrastructure.net.catalog.CatalogApi;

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
public final class PostCountryModule_Companion_ProvideLicensePlateRepositoryFactory implements Factory<DecoderRepository> {
  private final Provider<CatalogApi> catalogApiProvider;

  // ValuesRepository is requested as the domain type. Which implementation arrives is decided by
  // whatever binding the graph supplies to this Provider.
  private final Provider<ValuesRepository> valuesRepositoryProvider;

  private final Provider<CatalogDecoderService> catalogDecoderServiceProvider;

  public PostCountryModule_Companion_ProvideLicensePlateRepositoryFactory(
      Provider<CatalogApi> catalogApiProvider, Provider<ValuesRepository> valuesRepositoryProvider,
      Provider<CatalogDecoderService> catalogDecoderServiceProvider) {
    this.catalogApiProvider = catalogApiProvider;
    this.valuesRepositoryProvider = valuesRepositoryProvider;
    this.catalogDecoderServiceProvider = catalogDecoderServiceProvider;
  }

  @Override
  public DecoderRepository get() {
    return provideLicensePlateRepository(catalogApiProvider.get(), valuesRepositoryProvider.get(), catalogDecoderServiceProvider.get());
  }

  public static PostCountryModule_Companion_ProvideLicensePlateRepositoryFactory create(
      Provider<CatalogApi> catalogApiProvider,
      Provider<ValuesRepository> valuesRepositoryProvider,
      Provider<CatalogDecoderService> catalogDecoderServiceProvider) {
    return new PostCountryModule_Companion_ProvideLicensePlateRepositoryFactory(catalogApiProvider, valuesRepositoryProvider, catalogDecoderServiceProvider);
  }

  // checkNotNullFromProvides turns a null module result into a NullPointerException at the point
  // of injection.
  public static DecoderRepository provideLicensePlateRepository(CatalogApi catalogApi,
      ValuesRepository valuesRepository, CatalogDecoderService catalogDecoderService) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideLicensePlateRepository(catalogApi, valuesRepository, catalogDecoderService));
  }
}
