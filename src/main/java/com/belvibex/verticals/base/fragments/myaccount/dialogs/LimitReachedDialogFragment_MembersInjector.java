/*
 * Sets the single injected HttpConfig field of LimitReachedDialogFragment from one provider, read
 * at injection time.
 */
package com.belvibex.verticals.base.fragments.myaccount.dialogs;

import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LimitReachedDialogFragment_MembersInjector implements MembersInjector<LimitReachedDialogFragment> {
  private final Provider<HttpConfig> httpConfigProvider;

  /**
   * Only stores the provider; create does the same through a static call and returns the interface
   * type.
   */
  public LimitReachedDialogFragment_MembersInjector(Provider<HttpConfig> httpConfigProvider) {
    this.httpConfigProvider = httpConfigProvider;
  }

  public static MembersInjector<LimitReachedDialogFragment> create(
      Provider<HttpConfig> httpConfigProvider) {
    return new LimitReachedDialogFragment_MembersInjector(httpConfigProvider);
  }

  @Override
  public void injectMembers(LimitReachedDialogFragment instance) {
    // The provider is asked on every call, so two injected fragments may get the same HttpConfig
    // or different ones, depending on the provider.
    injectHttpConfig(instance, httpConfigProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private; the annotation records the target
   * field's full name.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.myaccount.dialogs.LimitReachedDialogFragment.httpConfig")
  public static void injectHttpConfig(LimitReachedDialogFragment instance, HttpConfig httpConfig) {
    instance.httpConfig = httpConfig;
  }
}
