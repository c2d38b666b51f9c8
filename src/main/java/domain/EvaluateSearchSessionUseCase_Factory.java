/*
 * Builds EvaluateSearchSessionUseCase objects around a FiltersRepository taken from one provider.
 * Each get resolves the repository again and wraps it in a new use case.
 */
package domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.filters.FiltersRepository;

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
public final class EvaluateSearchSessionUseCase_Factory implements Factory<EvaluateSearchSessionUseCase> {
  private final Provider<FiltersRepository> repoProvider;

  // Only stores the provider. A null value here fails later, inside get.
  public EvaluateSearchSessionUseCase_Factory(Provider<FiltersRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EvaluateSearchSessionUseCase get() {
    // Calls repoProvider on every invocation. Whether the repository object is shared across calls
    // depends on that provider.
    return newInstance(repoProvider.get());
  }

  public static EvaluateSearchSessionUseCase_Factory create(
      Provider<FiltersRepository> repoProvider) {
    return new EvaluateSearchSessionUseCase_Factory(repoProvider);
  }

  // Wraps a given repository with no provider involved.
  public static EvaluateSearchSessionUseCase newInstance(FiltersRepository repo) {
    return new EvaluateSearchSessionUseCase(repo);
  }
}
