/*
 * Produces MapFilterValuesUseCase objects from a SearchSession provider and a
 * FiltersV1ValuesMapper provider. Only the providers are kept. Each get fetches the session, then
 * the mapper, and constructs a new use case from them.
 */
package domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.filters.FiltersV1ValuesMapper;
import data.session.SearchSession;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MapFilterValuesUseCase_Factory implements Factory<MapFilterValuesUseCase> {
  private final Provider<SearchSession> searchSessionProvider;

  private final Provider<FiltersV1ValuesMapper> mapperProvider;

  // Records the providers without resolving them, so constructing the factory has no side effects
  // on the session.
  public MapFilterValuesUseCase_Factory(Provider<SearchSession> searchSessionProvider,
      Provider<FiltersV1ValuesMapper> mapperProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MapFilterValuesUseCase get() {
    // Provider calls happen on every get. If the session lookup fails, the mapper provider is
    // skipped.
    return newInstance(searchSessionProvider.get(), mapperProvider.get());
  }

  public static MapFilterValuesUseCase_Factory create(
      Provider<SearchSession> searchSessionProvider,
      Provider<FiltersV1ValuesMapper> mapperProvider) {
    return new MapFilterValuesUseCase_Factory(searchSessionProvider, mapperProvider);
  }

  // Direct path for callers holding a session and mapper already.
  public static MapFilterValuesUseCase newInstance(SearchSession searchSession,
      FiltersV1ValuesMapper mapper) {
    return new MapFilterValuesUseCase(searchSession, mapper);
  }
}
