/*
 * Dagger members injector for MvvmStateFragment: each injectMembers call takes one factory from
 * the stored provider and assigns it to the fragment's viewModelFactory field, which must be
 * non-private for this direct write.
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
public final class MvvmStateFragment_MembersInjector implements MembersInjector<MvvmStateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MvvmStateFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MvvmStateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MvvmStateFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MvvmStateFragment instance) {
    // Must run before the fragment asks getViewModelFactory for a factory, or it gets null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the fully qualified field this method fills.
  @InjectedFieldSignature("com.belvibex.verticals.cars.mvvm.view.MvvmStateFragment.viewModelFactory")
  public static void injectViewModelFactory(MvvmStateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
