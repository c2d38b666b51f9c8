/*
 * Builds the DecoderRepository binding from a CatalogApi, a ValuesRepository and a
 * CatalogDecoderService through PostCountryModule.provideLicensePlateRepository. Each get()
 * resolves the three providers in that order and null-checks the module's result. The
 * ValuesRepository input is the same type that
 * PostCountryModule_Companion_ProvideValuesServiceFactory yields. Which instance arrives depends
 * on how the graph binds that type.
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
public final class PostCountryModule_ProvideLicensePlateRepositoryFactory implements Factory<DecoderRepository> {
  private final Provider<CatalogApi> catalogApiProvider;

  // Holds the same binding type that the ValuesRepository factory in this package returns; this
  // class does not choose which implementation is delivered.
  private final Provider<ValuesRepository> valuesRepositoryProvider;

  private final Provider<CatalogDecoderService> catalogDecoderServiceProvider;

  public PostCountryModule_ProvideLicensePlateRepositoryFactory(
      Provider<CatalogApi> catalogApiProvider, Provider<ValuesRepository> valuesRepositoryProvider,
      Provider<CatalogDecoderService> catalogDecoderServiceProvider) {
    this.catalogApiProvider = catalogApiProvider;
    this.valuesRepositoryProvider = valuesRepositoryProvider;
    this.catalogDecoderServiceProvider = catalogDecoderServiceProvider;
  }

  @Override
  public DecoderRepository get() {
    // The catalog API is resolved before the values repository and the decoder, so a failure in an
    // earlier provider leaves the later ones unasked.
    return provideLicensePlateRepository(catalogApiProvider.get(), valuesRepositoryProvider.get(), catalogDecoderServiceProvider.get());
  }

  public static PostCountryModule_ProvideLicensePlateRepositoryFactory create(
      Provider<CatalogApi> catalogApiProvider, Provider<ValuesRepository> valuesRepositoryProvider,
      Provider<CatalogDecoderService> catalogDecoderServiceProvider) {
    return new PostCountryModule_ProvideLicensePlateRepositoryFactory(catalogApiProvider, valuesRepositoryProvider, catalogDecoderServiceProvider);
  }

  public static DecoderRepository provideLicensePlateRepository(CatalogApi catalogApi,
      ValuesRepository valuesRepository, CatalogDecoderService decoder) {
    // The static form lets wiring code call the module method with values it already has, and it
    // still applies the same non-null check as get().
    return Preconditions.checkNotNullFromProvides(PostCountryModule.provideLicensePlateRepository(catalogApi, valuesRepository, decoder));
  }
}
