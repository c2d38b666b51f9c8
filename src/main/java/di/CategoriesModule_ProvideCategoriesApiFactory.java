/*
 * Dagger factory that builds a CategoriesApi by handing an OkHttpClient and a base URL string to
 * the CategoriesModule. get() reads both values from their providers on every call, so nothing is
 * cached here, and passes them to the static provideCategoriesApi, which a component can also call
 * directly without creating a factory.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.categories.CategoriesApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesModule_ProvideCategoriesApiFactory implements Factory<CategoriesApi> {
  private final CategoriesModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  public CategoriesModule_ProvideCategoriesApiFactory(CategoriesModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public CategoriesApi get() {
    return provideCategoriesApi(module, clientProvider.get(), baseUrlProvider.get());
  }

  public static CategoriesModule_ProvideCategoriesApiFactory create(CategoriesModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new CategoriesModule_ProvideCategoriesApiFactory(module, clientProvider, baseUrlProvider);
  }

  public static CategoriesApi provideCategoriesApi(CategoriesModule instance, OkHttpClient client,
      String baseUrl) {
    // A null returned by the module method is rejected here with an exception instead of reaching
    // a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesApi(client, baseUrl));
  }
}
