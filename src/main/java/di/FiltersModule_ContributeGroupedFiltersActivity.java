/*
 * Dagger-android module that makes GroupedFiltersActivity injectable: its subcomponent's Factory
 * is bound into a map keyed by the activity class, and the subcomponent, scoped to FiltersScope
 * with SearchFiltersVmModule, performs the injection.
 */
package di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ui.advanced.grouped.GroupedFiltersActivity;

@dagger.Module(subcomponents = FiltersModule_ContributeGroupedFiltersActivity.GroupedFiltersActivitySubcomponent.class)
public abstract class FiltersModule_ContributeGroupedFiltersActivity {
  /**
   * Private and abstract, so the class cannot be instantiated; only its annotations are used.
   */
  private FiltersModule_ContributeGroupedFiltersActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(GroupedFiltersActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupedFiltersActivitySubcomponent.Factory builder);

  @FiltersScope
  @Subcomponent(
      modules = SearchFiltersVmModule.class
  )
  public interface GroupedFiltersActivitySubcomponent extends AndroidInjector<GroupedFiltersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupedFiltersActivity> {
    }
  }
}
