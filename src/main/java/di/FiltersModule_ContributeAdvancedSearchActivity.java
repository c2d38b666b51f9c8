/*
 * Dagger-android module that makes AdvancedFiltersActivity injectable: its subcomponent's Factory
 * is bound into a map keyed by the activity class, and the subcomponent, scoped to FiltersScope
 * with SearchFiltersVmModule, performs the injection.
 */
package di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ui.advanced.AdvancedFiltersActivity;

@dagger.Module(subcomponents = FiltersModule_ContributeAdvancedSearchActivity.AdvancedFiltersActivitySubcomponent.class)
public abstract class FiltersModule_ContributeAdvancedSearchActivity {
  /**
   * Private and abstract, so the class cannot be instantiated; only its annotations are used.
   */
  private FiltersModule_ContributeAdvancedSearchActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(AdvancedFiltersActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdvancedFiltersActivitySubcomponent.Factory builder);

  @FiltersScope
  @Subcomponent(
      modules = SearchFiltersVmModule.class
  )
  public interface AdvancedFiltersActivitySubcomponent extends AndroidInjector<AdvancedFiltersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdvancedFiltersActivity> {
    }
  }
}
