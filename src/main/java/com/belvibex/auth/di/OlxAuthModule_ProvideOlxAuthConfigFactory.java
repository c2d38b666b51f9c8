/*
 * Supplies the authentication configuration to the dependency graph. get() resolves a
 * StagingHelper from its provider and passes it, with the stored module, to the static
 * provideOlxAuthConfig, which calls the module method and fails on a null result. The static form
 * lets callers that already hold a helper skip the factory instance.
 */
package com.belvibex.auth.di;

import com.belvibex.infrastructure.StagingHelper;
import com.norravia.authentication.OlxAuthConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OlxAuthModule_ProvideOlxAuthConfigFactory implements Factory<OlxAuthConfig> {
  private final OlxAuthModule module;

  private final Provider<StagingHelper> stagingHelperProvider;

  public OlxAuthModule_ProvideOlxAuthConfigFactory(OlxAuthModule module,
      Provider<StagingHelper> stagingHelperProvider) {
    this.module = module;
    this.stagingHelperProvider = stagingHelperProvider;
  }

  @Override
  public OlxAuthConfig get() {
    // The helper is fetched at call time rather than at construction, so a factory can be created
    // before any helper exists.
    return provideOlxAuthConfig(module, stagingHelperProvider.get());
  }

  public static OlxAuthModule_ProvideOlxAuthConfigFactory create(OlxAuthModule module,
      Provider<StagingHelper> stagingHelperProvider) {
    return new OlxAuthModule_ProvideOlxAuthConfigFactory(module, stagingHelperProvider);
  }

  public static OlxAuthConfig provideOlxAuthConfig(OlxAuthModule instance,
      StagingHelper stagingHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideOlxAuthConfig(stagingHelper));
  }
}
