/*
 * Builds RecreateSearchSessionUseCase objects from a SearchSession provider and an
 * ApplyFilterUseCase provider. get resolves the session, then the ApplyFilterUseCase, and passes
 * both to newInstance. The two come from separate providers, so whether both refer to the same
 * session object is decided by how those providers are supplied.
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
public final class RecreateSearchSessionUseCase_Factory implements Factory<RecreateSearchSessionUseCase> {
  private final Provider<SearchSession> searchSessionProvider;

  private final Provider<ApplyFilterUseCase> applyFilterUseCaseProvider;

  // Keeps both providers unresolved until get.
  public RecreateSearchSessionUseCase_Factory(Provider<SearchSession> searchSessionProvider,
      Provider<ApplyFilterUseCase> applyFilterUseCaseProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.applyFilterUseCaseProvider = applyFilterUseCaseProvider;
  }

  @Override
  public RecreateSearchSessionUseCase get() {
    // Session first, then the apply-filter use case. If the first provider throws, the second is
    // not called, and each successful call yields a new instance.
    return newInstance(searchSessionProvider.get(), applyFilterUseCaseProvider.get());
  }

  public static RecreateSearchSessionUseCase_Factory create(
      Provider<SearchSession> searchSessionProvider,
      Provider<ApplyFilterUseCase> applyFilterUseCaseProvider) {
    return new RecreateSearchSessionUseCase_Factory(searchSessionProvider, applyFilterUseCaseProvider);
  }

  // Builds from already resolved dependencies, skipping both providers.
  public static RecreateSearchSessionUseCase newInstance(SearchSession searchSession,
      ApplyFilterUseCase applyFilterUseCase) {
    return new RecreateSearchSessionUseCase(searchSession, applyFilterUseCase);
  }
}
