/*
 * Dagger component implementation for the filters feature, created through factory().create with
 * an Apollo client, an HTTP client, a base URL, a location navigation and a filters experiment.
 * The constructor stores what the categories bindings need and then runs initialize, which wraps
 * the Apollo client and builds the provider chain for the filters repository, counters repository
 * and search session. Those three are memoized per component instance, while categoriesRepo builds
 * a new api and repository on every call.
 */
package di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import data.categories.CategoriesApi;
import data.categories.CategoriesRepository;
import data.counters.SearchCountersRepository;
import data.filters.FiltersRepository;
import data.session.SearchSession;

import experiment.FiltersExperiment;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ui.LocationNavigation;

@DaggerGenerated
public final class DaggerFiltersComponent {
  private DaggerFiltersComponent() {
  }

  public static FiltersComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements FiltersComponent.Factory {
    private Factory() {
    }

    @Override
    public FiltersComponent create(ApolloClient apollo, OkHttpClient okHttpClient, String baseUrl,
        LocationNavigation locationNavigation, FiltersExperiment experiment) {
      // Each argument is checked for null up front, so a missing dependency fails at creation
      // instead of on first use.
      Preconditions.checkNotNull(apollo);
      Preconditions.checkNotNull(okHttpClient);
      Preconditions.checkNotNull(baseUrl);
      Preconditions.checkNotNull(locationNavigation);
      Preconditions.checkNotNull(experiment);
      // Each component gets its own freshly created module instances.
      return new FiltersComponentImpl(new FiltersRepoModule(), new CategoriesModule(), apollo, okHttpClient, baseUrl, locationNavigation, experiment);
    }
  }

  public static final class FiltersComponentImpl implements FiltersComponent {
    private final CategoriesModule categoriesModule;

    private final OkHttpClient okHttpClient;

    private final String baseUrl;

    private final FiltersComponentImpl filtersComponentImpl = this;

    private Provider<ApolloClient> apolloClientProvider;

    private Provider<FiltersRepository> providesFiltersRepoProvider;

    private Provider<SearchCountersRepository> providesCountersRepoProvider;

    private Provider<SearchSession> providesSearchSessionProvider;

    private FiltersComponentImpl(FiltersRepoModule filtersRepoModule,
        CategoriesModule categoriesModule, ApolloClient apollo, OkHttpClient okHttpClient,
        String baseUrl, LocationNavigation locationNavigation, FiltersExperiment experiment) {
      this.categoriesModule = categoriesModule;
      this.okHttpClient = okHttpClient;
      this.baseUrl = baseUrl;

      // The fields above are set before initialize runs, and the provider fields it fills are what
      // the accessor methods below read.
      initialize(filtersRepoModule, categoriesModule, apollo, okHttpClient, baseUrl, locationNavigation, experiment);
    }

    /**
     * Unscoped: every call asks the module again for a CategoriesApi built from the stored client
     * and base URL.
     */
    private CategoriesApi categoriesApi() {
      return CategoriesModule_ProvideCategoriesApiFactory.provideCategoriesApi(categoriesModule, okHttpClient, baseUrl);
    }

    private void initialize(final FiltersRepoModule filtersRepoModule,
        final CategoriesModule categoriesModule, final ApolloClient apollo,
        final OkHttpClient okHttpClient, final String baseUrl,
        final LocationNavigation locationNavigation, final FiltersExperiment experiment) {
      this.apolloClientProvider = InstanceFactory.create(apollo);
      // DoubleCheck memoizes the first result, so repeated filtersRepo calls on one component
      // return the same repository; both repositories draw from the one Apollo client provider.
      this.providesFiltersRepoProvider = DoubleCheck.provider(FiltersRepoModule_ProvidesFiltersRepoFactory.create(filtersRepoModule, apolloClientProvider));
      this.providesCountersRepoProvider = DoubleCheck.provider(FiltersRepoModule_ProvidesCountersRepoFactory.create(filtersRepoModule, apolloClientProvider));
      // The search session takes no inputs and is likewise created once per component, on first
      // request.
      this.providesSearchSessionProvider = DoubleCheck.provider(FiltersRepoModule_ProvidesSearchSessionFactory.create(filtersRepoModule));
    }

    @Override
    public CategoriesRepository categoriesRepo() {
      // Builds the api and then the repository on each call, so a caller that needs one shared
      // instance has to keep the result.
      return CategoriesModule_ProvidesCategoriesRepoFactory.providesCategoriesRepo(categoriesModule, categoriesApi());
    }

    @Override
    public FiltersRepository filtersRepo() {
      return providesFiltersRepoProvider.get();
    }

    @Override
    public SearchCountersRepository countersRepo() {
      return providesCountersRepoProvider.get();
    }

    @Override
    public SearchSession searchSession() {
      return providesSearchSessionProvider.get();
    }
  }
}
