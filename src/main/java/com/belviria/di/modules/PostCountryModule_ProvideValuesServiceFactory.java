/*
 * Supplies the ValuesRepository binding by gathering a catalog repository, a local repository, a
 * fetching strategy and a concatenating source from their providers and handing them to
 * PostCountryModule.provideValuesService. Construction only stores the four providers; nothing is
 * resolved until get() runs, which fetches all four and delegates to the static
 * provideValuesService. That static method wraps the module call in a null check, so a null result
 * fails at injection time instead of reaching callers.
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
    "rawtypes"
})
public final class PostCountryModule_ProvideValuesServiceFactory implements Factory<ValuesRepository> {
  // Held unresolved so each get() asks for a current instance; whether that is shared or new
  // depends on how the provider is bound.
  private final Provider<CatalogValuesRepository> catalogValuesRepositoryProvider;

  private final Provider<LocalValuesRepository> localValuesRepositoryProvider;

  private final Provider<ValueFetchingStrategy> fetchingStrategyProvider;

  private final Provider<ConcatenateValuesSource> concatenateValuesSourceProvider;

  public PostCountryModule_ProvideValuesServiceFactory(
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
    // Java evaluates these arguments left to right, so the four providers are resolved in field
    // order before the module method runs.
    return provideValuesService(catalogValuesRepositoryProvider.get(), localValuesRepositoryProvider.get(), fetchingStrategyProvider.get(), concatenateValuesSourceProvider.get());
  }

  public static PostCountryModule_ProvideValuesServiceFactory create(
      Provider<CatalogValuesRepository> catalogValuesRepositoryProvider,
      Provider<LocalValuesRepository> localValuesRepositoryProvider,
      Provider<ValueFetchingStrategy> fetchingStrategyProvider,
      Provider<ConcatenateValuesSource> concatenateValuesSourceProvider) {
    return new PostCountryModule_ProvideValuesServiceFactory(catalogValuesRepositoryProvider, localValuesRepositoryProvider, fetchingStrategyProvider, concatenateValuesSourceProvider);
  }

  public static ValuesRepository provideValuesService(
      CatalogValuesRepository catalogValuesRepository, LocalValuesRepository localValuesRepository,
      ValueFetchingStrategy fetchingStrategy,
      ConcatenateValuesSource concatenateValuesSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and otherwise returns its result unchanged.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.provideValuesService(catalogValuesRepository, localValuesRepository, fetchingStrategy, concatenateValuesSource));
  }
}
