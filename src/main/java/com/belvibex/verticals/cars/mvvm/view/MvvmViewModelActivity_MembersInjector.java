/*
 * Dagger members injector for MvvmViewModelActivity, generic over its binding and view-model
 * types. It keeps one provider per injected field, including the androidInjector field declared by
 * DaggerAppCompatActivity, and injectMembers fills all three fields in turn. The static inject
 * methods let a subclass's injector set these fields one at a time.
 */
package com.belvibex.verticals.cars.mvvm.view;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MvvmViewModelActivity_MembersInjector<B extends androidx.databinding.ViewDataBinding, VM extends androidx.lifecycle.ViewModel> implements MembersInjector<MvvmViewModelActivity<B, VM>> {
  // Feeds DaggerAppCompatActivity's own androidInjector field; it has the same type as the next
  // provider but serves a different field.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Providers are stored, not called, so nothing is fetched until injectMembers runs.
  public MvvmViewModelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory matching the constructor; the type arguments are inferred at the call site.
  public static <B extends androidx.databinding.ViewDataBinding, VM extends androidx.lifecycle.ViewModel> MembersInjector<MvvmViewModelActivity<B, VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MvvmViewModelActivity_MembersInjector<B, VM>(androidInjectorProvider, dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MvvmViewModelActivity<B, VM> instance) {
    // Superclass field first, then this class's fields; each get() asks its provider anew, so the
    // two dispatching injectors may or may not be the same object, depending on the bindings.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.mvvm.view.MvvmViewModelActivity.dispatchingAndroidInjector")
  public static <B extends androidx.databinding.ViewDataBinding, VM extends androidx.lifecycle.ViewModel> void injectDispatchingAndroidInjector(MvvmViewModelActivity<B, VM> instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  // A lateinit property exposes its backing field, so the value is assigned without going through
  // the setter.
  @InjectedFieldSignature("com.belvibex.verticals.cars.mvvm.view.MvvmViewModelActivity.viewModelFactory")
  public static <B extends androidx.databinding.ViewDataBinding, VM extends androidx.lifecycle.ViewModel> void injectViewModelFactory(MvvmViewModelActivity<B, VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
