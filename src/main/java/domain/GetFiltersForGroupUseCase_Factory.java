/*
 * Produces GetFiltersForGroupUseCase objects from a FiltersRepository provider and a SearchSession
 * provider. get resolves the repository, then the session, and constructs a new use case from them
 * on every call.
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
public final class GetFiltersForGroupUseCase_Factory implements Factory<GetFiltersForGroupUseCase> {
  private final Provider<FiltersRepository> repoProvider;

  private final Provider<SearchSession> searchSessionProvider;

  // Holds the providers as passed, with no null checks and no early resolution.
  public GetFiltersForGroupUseCase_Factory(Provider<FiltersRepository> repoProvider,
      Provider<SearchSession> searchSessionProvider) {
    this.repoProvider = repoProvider;
    this.searchSessionProvider = searchSessionProvider;
  }

  @Override
  public GetFiltersForGroupUseCase get() {
    // The order is repository then session. An exception from repoProvider leaves
    // searchSessionProvider uncalled.
    return newInstance(repoProvider.get(), searchSessionProvider.get());
  }

  public static GetFiltersForGroupUseCase_Factory create(Provider<FiltersRepository> repoProvider,
      Provider<SearchSession> searchSessionProvider) {
    return new GetFiltersForGroupUseCase_Factory(repoProvider, searchSessionProvider);
  }

  // Direct construction from resolved dependencies.
  public static GetFiltersForGroupUseCase newInstance(FiltersRepository repo,
      SearchSession searchSession) {
    return new GetFiltersForGroupUseCase(repo, searchSession);
  }
}
