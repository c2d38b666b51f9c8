/*
 * Returns the home experiment filter screen only when variant B is active and the category is
 * "29"; otherwise the regular home screen.
 */
package experiment

import data.FilterScreen
import javax.inject.Inject

class FilterLocationExperiment @Inject constructor(
    private val filtersExperiment: FiltersExperiment
) {
    fun isExperimentOn(category: String): FilterScreen =
        if(filtersExperiment.isVariantB() && category == "29")
            FilterScreen.HOME_EXPERIMENT
        else
            FilterScreen.HOME
}
