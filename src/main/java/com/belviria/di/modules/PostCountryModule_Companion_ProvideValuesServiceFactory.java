/*
 * Builds the ValuesRepository binding by handing a catalog repository, a local repository, a
 * fetching strategy and a concatenating source to
 * PostCountryModule.Companion.provideValuesService. The constructor only stores the four
 * providers. Each get() pulls one value from every provider and passes them to the static
 * provideValuesService, which rejects a null result. The static create and provideValuesService
 * methods let wiring code build the factory, or call the module method directly, without already
 * holding an instance.
 */
package com.belviria.di.modules;

import com.belviria.domain.ValuesRepository;
import com.belviria.domain.repository.ConcatenateValuesSource;
import com.belviria.domain.repository.ValueFetchingStrategy;
import com.belviria.infrastructure.db.repository.LocalValuesRepository;
import com.belviria.infrastructure.net.catalog.CatalogValuesRepository;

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
public final class PostCountryModule_Companion_ProvideValuesServiceFactory implements Factory<ValuesRepository> {
  // Providers are stored instead of resolved values, so no dependency is built until get() runs;
  // each get() then asks every provider again, and this class keeps no result between calls.
  private final Provider<CatalogValuesRepository> catalogValuesRepositoryProvider;

  private final Provider<LocalValuesRepository> localValuesRepositoryProvider;

  private final Provider<ValueFetchingStrategy> fetchingStrategyProvider;

  private final Provider<ConcatenateValuesSource> concatenateValuesSourceProvider;

  public PostCountryModule_Companion_ProvideValuesServiceFactory(
      Provider<CatalogValuesRepository> catalogValuesRepositoryProvider,
      Provider<LocalValuesRepository> localValuesRepositoryProvider,
      Provider<ValueFetchingStrategy> fetchingStrategyProvider,
      Provider<ConcatenateValuesSource> concatenateValuesSourceProvider) {
    this.catalogValuesRepositoryProvider = catalogValuesRepositoryProvider;
    this.localValuesRepositoryProvider = localValuesRepositoryProvider;
    this.fetchingStrategyProvider = fetchingStrategyProvider;
    this.concatenateValuesSourceProvider = concatenateValuesSourceProvider;
  }

  @Override
  public ValuesRepository get() {
    // Java evaluates the arguments left to right, so the catalog repository is resolved first,
    // then the local repository, the strategy and the concatenate source; if any provider throws,
    // the later ones are not asked and the module method never runs.
    return provideValuesService(catalogValuesRepositoryProvider.get(), localValuesRepositoryProvider.get(), fetchingStrategyProvider.get(), concatenateValuesSourceProvider.get());
  }

  public static PostCountryModule_Companion_ProvideValuesServiceFactory create(
      Provider<CatalogValuesRepository> catalogValuesRepositoryProvider,
      Provider<LocalValuesRepository> localValuesRepositoryProvider,
      Provider<ValueFetchingStrategy> fetchingStrategyProvider,
      Provider<ConcatenateValuesSource> concatenateValuesSourceProvider) {
    return new PostCountryModule_Companion_ProvideValuesServiceFactory(catalogValuesRepositoryProvider, localValuesRepositoryProvider, fetchingStrategyProvider, concatenateValuesSourceProvider);
  }

  public static ValuesRepository provideValuesService(CatalogValuesRepository catalogValuesRepository,
      LocalValuesRepository localValuesRepository, ValueFetchingStrategy fetchingStrategy,
      ConcatenateValuesSource concatenateSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands null to an injection site.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideValuesService(catalogValuesRepository, localValuesRepository, fetchingStrategy, concatenateSource));
  }
}
