/*
 * Dagger-android module that makes GroupedFiltersFragment injectable: its subcomponent's Factory
 * is bound into a map keyed by the fragment class, and the subcomponent, scoped to FiltersScope
 * with SearchFiltersVmModule, performs the injection.
 */
package di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ui.advanced.grouped.GroupedFiltersFragment;

@dagger.Module(subcomponents = FiltersModule_ContributeGroupedFiltersFragment.GroupedFiltersFragmentSubcomponent.class)
public abstract class FiltersModule_ContributeGroupedFiltersFragment {
  /**
   * Private and abstract, so the class cannot be instantiated; only its annotations are used.
   */
  private FiltersModule_ContributeGroupedFiltersFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(GroupedFiltersFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupedFiltersFragmentSubcomponent.Factory builder);

  @FiltersScope
  @Subcomponent(
      modules = SearchFiltersVmModule.class
  )
  public interface GroupedFiltersFragmentSubcomponent extends AndroidInjector<GroupedFiltersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupedFiltersFragment> {
    }
  }
}
