/*
 * Builds GetSearchCountersUseCase objects from three providers: a SearchCountersRepository, a
 * SearchSession and an AppliedFiltersMapper. The constructor and create just record them. On each
 * get, the providers are resolved in that order and the results go to newInstance, so every call
 * returns a separate use case.
 */
package domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.counters.SearchCountersRepository;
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
    "deprecation"
})
public final class GetSearchCountersUseCase_Factory implements Factory<GetSearchCountersUseCase> {
  private final Provider<SearchCountersRepository> searchCountersRepositoryProvider;

  private final Provider<SearchSession> searchSessionProvider;

  private final Provider<AppliedFiltersMapper> mapperProvider;

  // Stores all three providers without calling or checking them, so any failure surfaces later, in
  // get.
  public GetSearchCountersUseCase_Factory(
      Provider<SearchCountersRepository> searchCountersRepositoryProvider,
      Provider<SearchSession> searchSessionProvider,
      Provider<AppliedFiltersMapper> mapperProvider) {
    this.searchCountersRepositoryProvider = searchCountersRepositoryProvider;
    this.searchSessionProvider = searchSessionProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetSearchCountersUseCase get() {
    // The evaluation order is repository, session, mapper. If an earlier provider throws, the
    // later ones are not called and no use case is built.
    return newInstance(searchCountersRepositoryProvider.get(), searchSessionProvider.get(), mapperProvider.get());
  }

  public static GetSearchCountersUseCase_Factory create(
      Provider<SearchCountersRepository> searchCountersRepositoryProvider,
      Provider<SearchSession> searchSessionProvider,
      Provider<AppliedFiltersMapper> mapperProvider) {
    return new GetSearchCountersUseCase_Factory(searchCountersRepositoryProvider, searchSessionProvider, mapperProvider);
  }

  // Takes the three dependencies ready made, with no provider calls.
  public static GetSearchCountersUseCase newInstance(SearchCountersRepository searchCountersRepository,
      SearchSession searchSession, AppliedFiltersMapper mapper) {
    return new GetSearchCountersUseCase(searchCountersRepository, searchSession, mapper);
  }
}
