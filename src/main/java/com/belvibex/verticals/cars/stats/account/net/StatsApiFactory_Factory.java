/*
 * Dagger Factory for StatsApiFactory. create stores providers for the HTTP configuration and a
 * MockWebServer. Each get() resolves both and passes them to newInstance, which calls the
 * StatsApiFactory constructor in that order.
 */
package com.belvibex.verticals.cars.stats.account.net;

import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Empty ScopeMetadata and QualifierMetadata mean the binding is unscoped and no dependency is
 * qualified, so each get() builds a new StatsApiFactory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatsApiFactory_Factory implements Factory<StatsApiFactory> {
  private final Provider<HttpConfig> httpConfigProvider;

  private final Provider<MockWebServer> mockWebServerProvider;

  public StatsApiFactory_Factory(Provider<HttpConfig> httpConfigProvider,
      Provider<MockWebServer> mockWebServerProvider) {
    this.httpConfigProvider = httpConfigProvider;
    this.mockWebServerProvider = mockWebServerProvider;
  }

  @Override
  public StatsApiFactory get() {
    // The HTTP configuration is resolved before the mock server, and both are fetched again on
    // every call.
    return newInstance(httpConfigProvider.get(), mockWebServerProvider.get());
  }

  public static StatsApiFactory_Factory create(Provider<HttpConfig> httpConfigProvider,
      Provider<MockWebServer> mockWebServerProvider) {
    return new StatsApiFactory_Factory(httpConfigProvider, mockWebServerProvider);
  }

  public static StatsApiFactory newInstance(HttpConfig httpConfig, MockWebServer mockWebServer) {
    return new StatsApiFactory(httpConfig, mockWebServer);
  }
}
