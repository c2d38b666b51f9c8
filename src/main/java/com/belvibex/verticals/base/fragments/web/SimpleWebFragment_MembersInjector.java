/*
 * Dagger-generated injector that fills four fields of SimpleWebFragment from providers.
 * injectMembers asks each provider for a value once per call, in a fixed order, and assigns it
 * through a static inject method. Those static methods can also be called one at a time. Because
 * they assign the fields directly from this package, the fields in SimpleWebFragment cannot be
 * private, and each InjectedFieldSignature names the field it writes.
 */
package com.belvibex.verticals.base.fragments.web;

import androidx.lifecycle.ViewModelProvider;

import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

@QualifierMetadata({
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SimpleWebFragment_MembersInjector implements MembersInjector<SimpleWebFragment> {
  // Providers are held rather than their values, so each injection gets whatever the provider
  // returns at that moment, whether a shared instance or a new one.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CookieManager> apiCookieManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<HttpConfig> httpConfigProvider;

  public SimpleWebFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CookieManager> apiCookieManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<HttpConfig> httpConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiCookieManagerProvider = apiCookieManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.httpConfigProvider = httpConfigProvider;
  }

  // Static factory equivalent to calling the constructor with the same four providers.
  public static MembersInjector<SimpleWebFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CookieManager> apiCookieManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<HttpConfig> httpConfigProvider) {
    return new SimpleWebFragment_MembersInjector(viewModelFactoryProvider, apiCookieManagerProvider, appConfigProvider, httpConfigProvider);
  }

  @Override
  public void injectMembers(SimpleWebFragment instance) {
    // The fields are independent of each other. If a provider throws, the fields after it in this
    // order stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiCookieManager(instance, apiCookieManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectHttpConfig(instance, httpConfigProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.web.SimpleWebFragment.viewModelFactory")
  public static void injectViewModelFactory(SimpleWebFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.web.SimpleWebFragment.apiCookieManager")
  public static void injectApiCookieManager(SimpleWebFragment instance,
      CookieManager apiCookieManager) {
    instance.apiCookieManager = apiCookieManager;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.web.SimpleWebFragment.appConfig")
  public static void injectAppConfig(SimpleWebFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.web.SimpleWebFragment.httpConfig")
  public static void injectHttpConfig(SimpleWebFragment instance, HttpConfig httpConfig) {
    instance.httpConfig = httpConfig;
  }
}
