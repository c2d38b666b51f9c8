/*
 * Builds the saved-search component: factory() returns a Factory whose create checks that
 * navigation is not null and then returns a new component.
 */
package com.belvibex.savedsearch.di;

import com.belvibex.savedsearch.presentation.SavedSearchNavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSavedSearchComponent {
  // The constructor is private, so factory() is the only way in.
  private DaggerSavedSearchComponent() {
  }

  public static SavedSearchComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SavedSearchComponent.Factory {
    @Override
    public SavedSearchComponent create(SavedSearchNavigation navigation) {
      // A null navigation throws here, before any component is built.
      Preconditions.checkNotNull(navigation);
      return new SavedSearchComponentImpl(navigation);
    }
  }

  private static final class SavedSearchComponentImpl implements SavedSearchComponent {
    private final SavedSearchComponentImpl savedSearchComponentImpl = this;

    private SavedSearchComponentImpl(SavedSearchNavigation navigation) {

    }
  }
}
