/*
 * Fills the injected fields of a MotorsWebViewActivity from ten providers. The constructor, or
 * create, stores one provider per field. injectMembers then calls each provider's get once and
 * passes the value to the matching static inject method, which assigns it straight to the activity
 * field. The static methods can also be called one at a time to set a single field without
 * providers. These direct assignments compile only while the activity's fields stay visible to
 * this package.
 */
package com.belvibex.verticals.cars.webviews;

import com.common.featureflag.FeatureFlag;
import com.belvibex.auth.usecase.HandleSessionStartUseCase;
import com.belvibex.domain.auth.TokenStorage;
import com.belvibex.verticals.cars.webviews.provider.WebViewHeadersProvider;
import com.belvibex.verticals.cars.webviews.tracking.MotorsWebViewActivityTracking;
import com.norravia.authentication.OlxAuth;
import com.norravia.authentication.OlxAuthConfig;
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

/**
 * The qualifier metadata is empty, so none of the injected fields carries a qualifier annotation.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MotorsWebViewActivity_MembersInjector implements MembersInjector<MotorsWebViewActivity> {
  // Each provider is stored instead of its value, so nothing is obtained until injectMembers runs,
  // and every injection asks the provider again.
  private final Provider<CookieManager> apiCookieManagerProvider;

  private final Provider<MotorsWebViewActivityTracking> motorsWebViewActivityTrackingProvider;

  private final Provider<PostingWebViewInterceptExperiment> postingWebViewInterceptExperimentProvider;

  private final Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider;

  private final Provider<OlxAuthConfig> olxAuthConfigProvider;

  private final Provider<OlxAuth> olxAuthProvider;

  private final Provider<FeatureFlag> featureFlagProvider;

  private final Provider<HandleSessionStartUseCase> handleSessionStartUseCaseProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  // This field is the provider of the WebViewHeadersProvider dependency, not a headers provider
  // itself, even though it shares that name.
  private final Provider<WebViewHeadersProvider> webViewHeadersProvider;

  // Stores the providers without calling them or checking them for null; a null provider fails
  // only later, when injectMembers calls get on it.
  public MotorsWebViewActivity_MembersInjector(
      Provider<CookieManager> apiCookieManagerProvider,
      Provider<MotorsWebViewActivityTracking> motorsWebViewActivityTrackingProvider,
      Provider<PostingWebViewInterceptExperiment> postingWebViewInterceptExperimentProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider,
      Provider<OlxAuthConfig> olxAuthConfigProvider, Provider<OlxAuth> olxAuthProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<HandleSessionStartUseCase> handleSessionStartUseCaseProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<WebViewHeadersProvider> webViewHeadersProvider) {
    this.apiCookieManagerProvider = apiCookieManagerProvider;
    this.motorsWebViewActivityTrackingProvider = motorsWebViewActivityTrackingProvider;
    this.postingWebViewInterceptExperimentProvider = postingWebViewInterceptExperimentProvider;
    this.shouldDisplayPostingWebViewUseCaseProvider = shouldDisplayPostingWebViewUseCaseProvider;
    this.olxAuthConfigProvider = olxAuthConfigProvider;
    this.olxAuthProvider = olxAuthProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.handleSessionStartUseCaseProvider = handleSessionStartUseCaseProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.webViewHeadersProvider = webViewHeadersProvider;
  }

  // Static factory that takes the same parameters in the same order as the constructor and returns
  // the injector typed as the interface.
  public static MembersInjector<MotorsWebViewActivity> create(
      Provider<CookieManager> apiCookieManagerProvider,
      Provider<MotorsWebViewActivityTracking> motorsWebViewActivityTrackingProvider,
      Provider<PostingWebViewInterceptExperiment> postingWebViewInterceptExperimentProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider,
      Provider<OlxAuthConfig> olxAuthConfigProvider, Provider<OlxAuth> olxAuthProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<HandleSessionStartUseCase> handleSessionStartUseCaseProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<WebViewHeadersProvider> webViewHeadersProvider) {
    return new MotorsWebViewActivity_MembersInjector(apiCookieManagerProvider, motorsWebViewActivityTrackingProvider, postingWebViewInterceptExperimentProvider, shouldDisplayPostingWebViewUseCaseProvider, olxAuthConfigProvider, olxAuthProvider, featureFlagProvider, handleSessionStartUseCaseProvider, tokenStorageProvider, webViewHeadersProvider);
  }

  // Each inject method assigns one field with no null check, so a later call replaces the earlier
  // reference; the annotation names the target field as a string.
  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.apiCookieManager")
  public static void injectApiCookieManager(MotorsWebViewActivity instance,
      CookieManager apiCookieManager) {
    instance.apiCookieManager = apiCookieManager;
  }

  // The static setters are ordered by field name, which is not the order injectMembers uses to
  // call them.
  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.featureFlag")
  public static void injectFeatureFlag(MotorsWebViewActivity instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.handleSessionStartUseCase")
  public static void injectHandleSessionStartUseCase(MotorsWebViewActivity instance,
      HandleSessionStartUseCase handleSessionStartUseCase) {
    instance.handleSessionStartUseCase = handleSessionStartUseCase;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.motorsWebViewActivityTracking")
  public static void injectMotorsWebViewActivityTracking(MotorsWebViewActivity instance,
      MotorsWebViewActivityTracking motorsWebViewActivityTracking) {
    instance.motorsWebViewActivityTracking = motorsWebViewActivityTracking;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.olxAuth")
  public static void injectOlxAuth(MotorsWebViewActivity instance, OlxAuth olxAuth) {
    instance.olxAuth = olxAuth;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.olxAuthConfig")
  public static void injectOlxAuthConfig(MotorsWebViewActivity instance,
      OlxAuthConfig olxAuthConfig) {
    instance.olxAuthConfig = olxAuthConfig;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.postingWebViewInterceptExperiment")
  public static void injectPostingWebViewInterceptExperiment(MotorsWebViewActivity instance,
      PostingWebViewInterceptExperiment postingWebViewInterceptExperiment) {
    instance.postingWebViewInterceptExperiment = postingWebViewInterceptExperiment;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.shouldDisplayPostingWebViewUseCase")
  public static void injectShouldDisplayPostingWebViewUseCase(MotorsWebViewActivity instance,
      ShouldDisplayPostingWebViewUseCase shouldDisplayPostingWebViewUseCase) {
    instance.shouldDisplayPostingWebViewUseCase = shouldDisplayPostingWebViewUseCase;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.tokenStorage")
  public static void injectTokenStorage(MotorsWebViewActivity instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.webviews.MotorsWebViewActivity.webViewHeadersProvider")
  public static void injectWebViewHeadersProvider(MotorsWebViewActivity instance,
      WebViewHeadersProvider webViewHeadersProvider) {
    // Like the other setters, this can be called on its own to replace a single dependency, with
    // no provider involved.
    instance.webViewHeadersProvider = webViewHeadersProvider;
  }

  // Fields are set in constructor-parameter order, each from a new get call; whether that returns
  // a new or a shared object depends on how the provider is bound. With a null instance, the first
  // provider is still called before the first assignment throws NullPointerException.
  @Override
  public void injectMembers(MotorsWebViewActivity instance) {
    injectApiCookieManager(instance, apiCookieManagerProvider.get());
    injectMotorsWebViewActivityTracking(instance, motorsWebViewActivityTrackingProvider.get());
    injectPostingWebViewInterceptExperiment(instance, postingWebViewInterceptExperimentProvider.get());
    injectShouldDisplayPostingWebViewUseCase(instance, shouldDisplayPostingWebViewUseCaseProvider.get());
    injectOlxAuthConfig(instance, olxAuthConfigProvider.get());
    injectOlxAuth(instance, olxAuthProvider.get());
    injectFeatureFlag(instance, featureFlagProvider.get());
    injectHandleSessionStartUseCase(instance, handleSessionStartUseCaseProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectWebViewHeadersProvider(instance, webViewHeadersProvider.get());
  }
}
