/*
 * Fills the three injected fields of a SavedSearchesFragment from providers given at construction.
 * injectMembers takes one value from each provider in turn: view-model factory, then view model,
 * then navigation. It passes each value to a static setter that assigns the field directly, so
 * those fields cannot be private. The static setters can also be called alone with ready values,
 * without the providers.
 */
package com.belvibex.savedsearch.ui;

import androidx.lifecycle.ViewModelProvider;

import com.belvibex.savedsearch.presentation.SavedSearchNavigation;
import com.belvibex.savedsearch.presentation.SavedSearchViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedSearchesFragment_MembersInjector implements MembersInjector<SavedSearchesFragment> {
  // Providers are held instead of values, so each injectMembers call asks them again; a provider
  // that builds a new object each time gives each fragment its own.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SavedSearchViewModel> viewModelProvider;

  private final Provider<SavedSearchNavigation> savedSearchNavigationProvider;

  public SavedSearchesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SavedSearchViewModel> viewModelProvider,
      Provider<SavedSearchNavigation> savedSearchNavigationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.savedSearchNavigationProvider = savedSearchNavigationProvider;
  }

  public static MembersInjector<SavedSearchesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SavedSearchViewModel> viewModelProvider,
      Provider<SavedSearchNavigation> savedSearchNavigationProvider) {
    return new SavedSearchesFragment_MembersInjector(viewModelFactoryProvider, viewModelProvider, savedSearchNavigationProvider);
  }

  @Override
  public void injectMembers(SavedSearchesFragment instance) {
    // Values are fetched in this order. If a provider throws, the fields set before it stay set
    // and the later ones are left unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSavedSearchNavigation(instance, savedSearchNavigationProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes.
  @InjectedFieldSignature("com.belvibex.savedsearch.ui.SavedSearchesFragment.viewModelFactory")
  public static void injectViewModelFactory(SavedSearchesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.belvibex.savedsearch.ui.SavedSearchesFragment.viewModel")
  public static void injectViewModel(SavedSearchesFragment instance,
      SavedSearchViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.belvibex.savedsearch.ui.SavedSearchesFragment.savedSearchNavigation")
  public static void injectSavedSearchNavigation(SavedSearchesFragment instance,
      SavedSearchNavigation savedSearchNavigation) {
    instance.savedSearchNavigation = savedSearchNavigation;
  }
}
