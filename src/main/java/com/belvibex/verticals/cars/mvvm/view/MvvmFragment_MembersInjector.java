/*
 * Dagger members injector for MvvmFragment: it holds a provider of the view-model factory and, on
 * injectMembers, fetches a factory and writes it into the fragment's public field.
 */
package com.belvibex.verticals.cars.mvvm.view;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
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
public final class MvvmFragment_MembersInjector implements MembersInjector<MvvmFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MvvmFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MvvmFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MvvmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MvvmFragment instance) {
    // A fresh get() per injection; whether the factory is shared depends on the provider's binding
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static so other injectors, such as those of subclasses, can set this field without an instance
  // of this class.
  @InjectedFieldSignature("com.belvibex.verticals.cars.mvvm.view.MvvmFragment.viewModelFactory")
  public static void injectViewModelFactory(MvvmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
