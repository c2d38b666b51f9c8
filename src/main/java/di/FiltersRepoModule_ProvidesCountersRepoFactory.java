/*
 * Dagger factory for a SearchCountersRepository built by FiltersRepoModule from an ApolloClient.
 * get() pulls the client from its provider on each call and delegates to the static
 * providesCountersRepo; DaggerFiltersComponent wraps this factory in DoubleCheck, so under that
 * component the repository is built once.
 */
package di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.counters.SearchCountersRepository;

import javax.inject.Provider;

/**
 * FiltersScope is recorded only as metadata; caching happens in the wrapping provider, not here.
 */
@ScopeMetadata("di.FiltersScope")
@QualifierMetadata
@DaggerGenerated
public final class FiltersRepoModule_ProvidesCountersRepoFactory implements Factory<SearchCountersRepository> {
  private final FiltersRepoModule module;

  private final Provider<ApolloClient> clientProvider;

  public FiltersRepoModule_ProvidesCountersRepoFactory(FiltersRepoModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SearchCountersRepository get() {
    return providesCountersRepo(module, clientProvider.get());
  }

  public static FiltersRepoModule_ProvidesCountersRepoFactory create(FiltersRepoModule module,
      Provider<ApolloClient> clientProvider) {
    return new FiltersRepoModule_ProvidesCountersRepoFactory(module, clientProvider);
  }

  public static SearchCountersRepository providesCountersRepo(FiltersRepoModule instance,
      ApolloClient client) {
    // A null result from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesCountersRepo(client));
  }
}
