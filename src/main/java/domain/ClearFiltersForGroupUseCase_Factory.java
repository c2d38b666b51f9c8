/*
 * Produces ClearFiltersForGroupUseCase objects by pairing a SearchSession with an
 * EvaluateSearchSessionUseCase, each drawn from its own provider. Construction and create only
 * keep the providers. Each get then resolves both, session first, and hands them to newInstance.
 */
package domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ClearFiltersForGroupUseCase_Factory implements Factory<ClearFiltersForGroupUseCase> {
  private final Provider<SearchSession> searchSessionProvider;

  private final Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider;

  // Stores the providers as given. Whether get receives a shared or a new session each time is up
  // to searchSessionProvider.
  public ClearFiltersForGroupUseCase_Factory(Provider<SearchSession> searchSessionProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.evaluateSessionProvider = evaluateSessionProvider;
  }

  @Override
  public ClearFiltersForGroupUseCase get() {
    // A fresh ClearFiltersForGroupUseCase is built per call. A failure in the first provider stops
    // the call before the evaluator is requested.
    return newInstance(searchSessionProvider.get(), evaluateSessionProvider.get());
  }

  public static ClearFiltersForGroupUseCase_Factory create(
      Provider<SearchSession> searchSessionProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    return new ClearFiltersForGroupUseCase_Factory(searchSessionProvider, evaluateSessionProvider);
  }

  // Direct construction path, with no provider lookups.
  public static ClearFiltersForGroupUseCase newInstance(SearchSession searchSession,
      EvaluateSearchSessionUseCase evaluateSearchSessionUseCase) {
    return new ClearFiltersForGroupUseCase(searchSession, evaluateSearchSessionUseCase);
  }
}
