/*
 * Dagger factory that builds a CategoriesRepository from a CategoriesApi through the
 * CategoriesModule. get() asks the api provider for an instance on each call and forwards it to
 * the static providesCategoriesRepo, which a component may call directly with an api it already
 * holds.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.categories.CategoriesApi;
import data.categories.CategoriesRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesModule_ProvidesCategoriesRepoFactory implements Factory<CategoriesRepository> {
  private final CategoriesModule module;

  private final Provider<CategoriesApi> apiProvider;

  public CategoriesModule_ProvidesCategoriesRepoFactory(CategoriesModule module,
      Provider<CategoriesApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoriesRepository get() {
    return providesCategoriesRepo(module, apiProvider.get());
  }

  public static CategoriesModule_ProvidesCategoriesRepoFactory create(CategoriesModule module,
      Provider<CategoriesApi> apiProvider) {
    return new CategoriesModule_ProvidesCategoriesRepoFactory(module, apiProvider);
  }

  public static CategoriesRepository providesCategoriesRepo(CategoriesModule instance,
      CategoriesApi api) {
    // The module must not return null; a null result throws here, so every caller gets a
    // repository object.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoriesRepo(api));
  }
}
