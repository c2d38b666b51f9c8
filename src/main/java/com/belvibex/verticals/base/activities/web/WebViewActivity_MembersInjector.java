/*
 * Fills the injected fields of a WebViewActivity from providers. The constructor or create stores
 * one provider per dependency. injectMembers asks each provider for a value and writes the android
 * injector through DaggerAppCompatActivity's injector and httpConfig through injectHttpConfig.
 */
package com.belvibex.verticals.base.activities.web;

import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HttpConfig> httpConfigProvider;

  public WebViewActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HttpConfig> httpConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.httpConfigProvider = httpConfigProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HttpConfig> httpConfigProvider) {
    return new WebViewActivity_MembersInjector(androidInjectorProvider, httpConfigProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // providers.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHttpConfig(instance, httpConfigProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.web.WebViewActivity.httpConfig")
  public static void injectHttpConfig(WebViewActivity instance, HttpConfig httpConfig) {
    instance.httpConfig = httpConfig;
  }
}
