/*
 * Assembles ViewerServiceImpl for dependency injection from four injected providers. get()
 * resolves the OlxAuth, the logger and the mapper immediately, but forwards the ApolloClient
 * provider unresolved, so the service decides when the client is obtained. The constructor and
 * create() only store the providers. newInstance() accepts dependencies that are already resolved.
 */
package com.belvibex.auth.viewer;

import com.apollographql.apollo3.ApolloClient;
import com.belvibex.infrastructure.LoggerInterface;
import com.norravia.authentication.OlxAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewerServiceImpl_Factory implements Factory<ViewerServiceImpl> {
  /**
   * Kept as a provider and passed on unchanged, so building the service does not create or fetch a
   * client.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<OlxAuth> olxAuthProvider;

  private final Provider<LoggerInterface> loggerProvider;

  private final Provider<ViewerMapper> viewerMapperProvider;

  public ViewerServiceImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<OlxAuth> olxAuthProvider, Provider<LoggerInterface> loggerProvider,
      Provider<ViewerMapper> viewerMapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.olxAuthProvider = olxAuthProvider;
    this.loggerProvider = loggerProvider;
    this.viewerMapperProvider = viewerMapperProvider;
  }

  @Override
  public ViewerServiceImpl get() {
    // Arguments must stay in the order of newInstance and the ViewerServiceImpl constructor:
    // client provider, then auth, then logger, then mapper.
    return newInstance(apolloClientProvider, olxAuthProvider.get(), loggerProvider.get(), viewerMapperProvider.get());
  }

  public static ViewerServiceImpl_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<OlxAuth> olxAuthProvider, Provider<LoggerInterface> loggerProvider,
      Provider<ViewerMapper> viewerMapperProvider) {
    return new ViewerServiceImpl_Factory(apolloClientProvider, olxAuthProvider, loggerProvider, viewerMapperProvider);
  }

  public static ViewerServiceImpl newInstance(Provider<ApolloClient> apolloClient,
      OlxAuth olxAuth, LoggerInterface logger, ViewerMapper viewerMapper) {
    return new ViewerServiceImpl(apolloClient, olxAuth, logger, viewerMapper);
  }
}
