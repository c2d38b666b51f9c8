/*
 * Creates ClearFiltersUseCase objects from a session provider and an evaluator provider. The
 * factory only holds these two providers. Every get resolves both and calls newInstance, so the
 * factory never keeps a built use case between calls.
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
public final class ClearFiltersUseCase_Factory implements Factory<ClearFiltersUseCase> {
  private final Provider<SearchSession> sessionProvider;

  private final Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider;

  // Keeps the providers without invoking them. Resolution is deferred to get.
  public ClearFiltersUseCase_Factory(Provider<SearchSession> sessionProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    this.sessionProvider = sessionProvider;
    this.evaluateSessionProvider = evaluateSessionProvider;
  }

  @Override
  public ClearFiltersUseCase get() {
    // sessionProvider is asked first. If it throws, no evaluator is fetched and no use case is
    // made.
    return newInstance(sessionProvider.get(), evaluateSessionProvider.get());
  }

  public static ClearFiltersUseCase_Factory create(Provider<SearchSession> sessionProvider,
      Provider<EvaluateSearchSessionUseCase> evaluateSessionProvider) {
    return new ClearFiltersUseCase_Factory(sessionProvider, evaluateSessionProvider);
  }

  // Lets callers pass an already resolved session and evaluator directly.
  public static ClearFiltersUseCase newInstance(SearchSession session,
      EvaluateSearchSessionUseCase evaluateSessionUseCase) {
    return new ClearFiltersUseCase(session, evaluateSessionUseCase);
  }
}
