/*
 * Fills HciamActivity's injectable fields after the activity has been created. injectMembers first
 * sets the dispatching Android injector through the DaggerAppCompatActivity injector, then sets
 * vmFactory. Each provider is resolved once per injection.
 */
package com.belvibex.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class HciamActivity_MembersInjector implements MembersInjector<HciamActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public HciamActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<HciamActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new HciamActivity_MembersInjector(androidInjectorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(HciamActivity instance) {
    // Delegates the base-class field to its own injector, so the inherited androidInjector is set
    // before this class's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.auth.HciamActivity.vmFactory")
  public static void injectVmFactory(HciamActivity instance,
      ViewModelProvider.Factory vmFactory) {
    // Direct field write, which requires vmFactory to be reachable from this package. The static
    // method can also be called alone to set just this field.
    instance.vmFactory = vmFactory;
  }
}
