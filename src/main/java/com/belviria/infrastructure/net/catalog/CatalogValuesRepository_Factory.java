/*
 * Dagger factory that assembles a CatalogValuesRepository from three providers: a characteristic
 * value use case, a catalog entry mapper and a catalog entry. Its qualifier metadata records
 * javax.inject.Named among the qualifiers used by its inputs. Every get resolves all three
 * providers afresh and hands the results to newInstance.
 */
package com.belviria.infrastructure.net.catalog;

import com.belviria.domain.usecase.CharacteristicValueUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CatalogValuesRepository_Factory implements Factory<CatalogValuesRepository> {
  private final Provider<CharacteristicValueUseCase> characteristicValueUseCaseProvider;

  private final Provider<CatalogEntryMapper> catalogEntryMapperProvider;

  /**
   * Supplies the single CatalogEntry that becomes the repository's third constructor argument.
   */
  private final Provider<CatalogEntry> cannotSeeMyVersionEntryProvider;

  public CatalogValuesRepository_Factory(
      Provider<CharacteristicValueUseCase> characteristicValueUseCaseProvider,
      Provider<CatalogEntryMapper> catalogEntryMapperProvider,
      Provider<CatalogEntry> cannotSeeMyVersionEntryProvider) {
    this.characteristicValueUseCaseProvider = characteristicValueUseCaseProvider;
    this.catalogEntryMapperProvider = catalogEntryMapperProvider;
    this.cannotSeeMyVersionEntryProvider = cannotSeeMyVersionEntryProvider;
  }

  @Override
  public CatalogValuesRepository get() {
    // Arguments go in constructor order: use case, mapper, then entry; each provider is queried
    // once per call, and no result is kept.
    return newInstance(characteristicValueUseCaseProvider.get(), catalogEntryMapperProvider.get(), cannotSeeMyVersionEntryProvider.get());
  }

  public static CatalogValuesRepository_Factory create(
      Provider<CharacteristicValueUseCase> characteristicValueUseCaseProvider,
      Provider<CatalogEntryMapper> catalogEntryMapperProvider,
      Provider<CatalogEntry> cannotSeeMyVersionEntryProvider) {
    // Only wraps the providers; none of them is queried until get is called.
    return new CatalogValuesRepository_Factory(characteristicValueUseCaseProvider, catalogEntryMapperProvider, cannotSeeMyVersionEntryProvider);
  }

  public static CatalogValuesRepository newInstance(
      CharacteristicValueUseCase characteristicValueUseCase, CatalogEntryMapper catalogEntryMapper,
      CatalogEntry cannotSeeMyVersionEntry) {
    return new CatalogValuesRepository(characteristicValueUseCase, catalogEntryMapper, cannotSeeMyVersionEntry);
  }
}
