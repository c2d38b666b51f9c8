/*
 * Generates a Dagger Android subcomponent for each of two activities and two fragments. Each
 * carries FiltersScope and SearchFiltersVmModule, so it can inject SearchViewModel through the
 * view-model map. Every screen gets its own subcomponent, so scoped bindings declared in its
 * modules are not shared between screens.
 */
package di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ui.advanced.AdvancedFiltersActivity
import ui.advanced.grouped.GroupedFiltersActivity
import ui.advanced.grouped.GroupedFiltersFragment
import ui.homepage.SearchFragment

@Module
abstract class FiltersModule {

    @FiltersScope
    @ContributesAndroidInjector(
        modules = [SearchFiltersVmModule::class],
    )
    abstract fun contributeAdvancedSearchActivity(): AdvancedFiltersActivity

    @FiltersScope
    @ContributesAndroidInjector(
        modules = [SearchFiltersVmModule::class],
    )
    abstract fun contributeGroupedFiltersActivity(): GroupedFiltersActivity

    @FiltersScope
    @ContributesAndroidInjector(
        modules = [SearchFiltersVmModule::class],
    )
    abstract fun contributeGroupedFiltersFragment(): GroupedFiltersFragment

    @FiltersScope
    @ContributesAndroidInjector(
        modules = [SearchFiltersVmModule::class],
    )
    abstract fun contributeSearchFragment(): SearchFragment

}
