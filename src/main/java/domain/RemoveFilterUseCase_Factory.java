/*
 * Creates RemoveFilterUseCase objects from three providers: a SearchSession, a FiltersRepository
 * and an EvaluateSearchSessionUseCase. The factory stores them only, and each get resolves all
 * three in that order and constructs a new use case through newInstance. Sharing of the session or
 * repository between calls depends entirely on the supplied providers.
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
public final class RemoveFilterUseCase_Factory implements Factory<RemoveFilterUseCase> {
  private final Provider<SearchSession> sessionProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider;

  // Stores the three providers without invoking or checking them, so a null provider fails only
  // when get runs.
  public RemoveFilterUseCase_Factory(Provider<SearchSession> sessionProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    this.sessionProvider = sessionProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.evaluateSessionProvider = evaluateSessionProvider;
  }

  @Override
  public RemoveFilterUseCase get() {
    // The lookup order is session, repository, evaluator. An exception at any step stops the
    // remaining lookups, and no use case is returned.
    return newInstance(sessionProvider.get(), filtersRepositoryProvider.get(), evaluateSessionProvider.get());
  }

  public static RemoveFilterUseCase_Factory create(Provider<SearchSession> sessionProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    return new RemoveFilterUseCase_Factory(sessionProvider, filtersRepositoryProvider, evaluateSessionProvider);
  }

  // Constructs directly from three resolved dependencies, with no provider calls.
  public static RemoveFilterUseCase newInstance(SearchSession session,
      FiltersRepository filtersRepository, EvaluateSearchSessionUseCase evaluateSessionUseCase) {
    return new RemoveFilterUseCase(session, filtersRepository, evaluateSessionUseCase);
  }
}
