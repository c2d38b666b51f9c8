/*
 * Creates GetFiltersUseCase objects from a repository provider and a session provider. The factory
 * stores only the providers, and each get resolves both and builds a separate use case.
 */
package domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.filters.FiltersRepository;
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
public final class GetFiltersUseCase_Factory implements Factory<GetFiltersUseCase> {
  private final Provider<FiltersRepository> repoProvider;

  private final Provider<SearchSession> searchSessionProvider;

  // Deferred wiring: neither provider is called until get.
  public GetFiltersUseCase_Factory(Provider<FiltersRepository> repoProvider,
      Provider<SearchSession> searchSessionProvider) {
    this.repoProvider = repoProvider;
    this.searchSessionProvider = searchSessionProvider;
  }

  @Override
  public GetFiltersUseCase get() {
    // repoProvider is invoked before searchSessionProvider, and both are invoked again on every
    // call.
    return newInstance(repoProvider.get(), searchSessionProvider.get());
  }

  public static GetFiltersUseCase_Factory create(Provider<FiltersRepository> repoProvider,
      Provider<SearchSession> searchSessionProvider) {
    return new GetFiltersUseCase_Factory(repoProvider, searchSessionProvider);
  }

  // Lets callers supply a repository and session directly.
  public static GetFiltersUseCase newInstance(FiltersRepository repo, SearchSession searchSession) {
    return new GetFiltersUseCase(repo, searchSession);
  }
}
