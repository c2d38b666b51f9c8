/*
 * Dagger-android module that makes SearchFragment injectable: its subcomponent's Factory is bound
 * into a map keyed by the fragment class, and the subcomponent, scoped to FiltersScope with
 * SearchFiltersVmModule, performs the injection.
 */
package di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ui.homepage.SearchFragment;

@dagger.Module(
        subcomponents = FiltersModule_ContributeSearchFragment.SearchFragmentSubcomponent.class
)
public abstract class FiltersModule_ContributeSearchFragment {
  /**
   * Private and abstract, so the class cannot be instantiated; only its annotations are used.
   */
  private FiltersModule_ContributeSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

  @FiltersScope
  @Subcomponent(
      modules = {
        SearchFiltersVmModule.class
      }
  )
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
