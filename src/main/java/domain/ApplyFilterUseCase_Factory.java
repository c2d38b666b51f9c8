/*
 * Builds ApplyFilterUseCase objects from two providers, one for SearchSession and one for
 * EvaluateSearchSessionUseCase. The constructor and create only store the providers. Nothing is
 * resolved until get runs, which asks each provider once and passes both results to newInstance,
 * so each get yields a new use case.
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
public final class ApplyFilterUseCase_Factory implements Factory<ApplyFilterUseCase> {
  private final Provider<SearchSession> searchSessionProvider;

  private final Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider;

  // The providers are stored without checks, so a null provider shows up only as a
  // NullPointerException when get runs.
  public ApplyFilterUseCase_Factory(Provider<SearchSession> searchSessionProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.evaluateSessionProvider = evaluateSessionProvider;
  }

  @Override
  public ApplyFilterUseCase get() {
    // Java evaluates arguments left to right, so the session is fetched before the evaluator. If
    // searchSessionProvider throws, evaluateSessionProvider is never called.
    return newInstance(searchSessionProvider.get(), evaluateSessionProvider.get());
  }

  public static ApplyFilterUseCase_Factory create(
      Provider<SearchSession> searchSessionProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    return new ApplyFilterUseCase_Factory(searchSessionProvider, evaluateSessionProvider);
  }

  // Skips the providers, for callers that already hold both dependencies.
  public static ApplyFilterUseCase newInstance(SearchSession searchSession,
      EvaluateSearchSessionUseCase evaluateSessionUseCase) {
    return new ApplyFilterUseCase(searchSession, evaluateSessionUseCase);
  }
}
