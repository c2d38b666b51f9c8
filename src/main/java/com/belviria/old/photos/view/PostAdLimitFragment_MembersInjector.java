/*
 * Dagger members injector that sets the httpConfig field of PostAdLimitFragment. Each
 * injectMembers call asks the provider for an HttpConfig and hands it to the static setter. The
 * provider's binding scope decides whether repeated injections get the same instance.
 */
package com.belviria.old.photos.view;

import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PostAdLimitFragment_MembersInjector implements MembersInjector<PostAdLimitFragment> {
  private final Provider<HttpConfig> httpConfigProvider;

  public PostAdLimitFragment_MembersInjector(Provider<HttpConfig> httpConfigProvider) {
    this.httpConfigProvider = httpConfigProvider;
  }

  public static MembersInjector<PostAdLimitFragment> create(
      Provider<HttpConfig> httpConfigProvider) {
    return new PostAdLimitFragment_MembersInjector(httpConfigProvider);
  }

  @Override
  public void injectMembers(PostAdLimitFragment instance) {
    injectHttpConfig(instance, httpConfigProvider.get());
  }

  @InjectedFieldSignature("com.belviria.old.photos.view.PostAdLimitFragment.httpConfig")
  public static void injectHttpConfig(PostAdLimitFragment instance, HttpConfig httpConfig) {
    instance.httpConfig = httpConfig;
  }
}
