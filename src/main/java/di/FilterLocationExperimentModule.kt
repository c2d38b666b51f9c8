/*
 * Wraps the injected FiltersExperiment in a FilterLocationExperiment, created once per
 * FiltersScope component.
 */
package di

import dagger.Module
import dagger.Provides
import experiment.FilterLocationExperiment
import experiment.FiltersExperiment

@Module
class FilterLocationExperimentModule {

    @FiltersScope
    @Provides
    fun bindFilterLocationExperiment(
        filtersExperiment: FiltersExperiment,
    ): FilterLocationExperiment = FilterLocationExperiment(filtersExperiment)

}
