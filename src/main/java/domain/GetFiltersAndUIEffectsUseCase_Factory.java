/*
 * Assembles GetFiltersAndUIEffectsUseCase objects from a GetFiltersUseCase provider and a
 * SearchSession provider. Nothing is resolved until get, which fetches the nested use case first,
 * then the session, and passes both to newInstance.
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
public final class GetFiltersAndUIEffectsUseCase_Factory implements Factory<GetFiltersAndUIEffectsUseCase> {
  private final Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

  private final Provider<SearchSession> searchSessionProvider;

  // Both providers are stored unresolved, so building the factory never triggers creation of a
  // GetFiltersUseCase.
  public GetFiltersAndUIEffectsUseCase_Factory(Provider<GetFiltersUseCase> getFiltersUseCaseProvider,
      Provider<SearchSession> searchSessionProvider) {
    this.getFiltersUseCaseProvider = getFiltersUseCaseProvider;
    this.searchSessionProvider = searchSessionProvider;
  }

  @Override
  public GetFiltersAndUIEffectsUseCase get() {
    // Each call asks getFiltersUseCaseProvider for the nested use case, so that provider decides
    // whether it is new or reused. If that call throws, the session is never requested.
    return newInstance(getFiltersUseCaseProvider.get(), searchSessionProvider.get());
  }

  public static GetFiltersAndUIEffectsUseCase_Factory create(
      Provider<GetFiltersUseCase> getFiltersUseCaseProvider,
      Provider<SearchSession> searchSessionProvider) {
    return new GetFiltersAndUIEffectsUseCase_Factory(getFiltersUseCaseProvider, searchSessionProvider);
  }

  // Accepts an already built GetFiltersUseCase and session, bypassing both providers.
  public static GetFiltersAndUIEffectsUseCase newInstance(GetFiltersUseCase getFiltersUseCase,
      SearchSession searchSession) {
    return new GetFiltersAndUIEffectsUseCase(getFiltersUseCase, searchSession);
  }
}
