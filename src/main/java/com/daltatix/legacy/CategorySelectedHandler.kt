/*
 * Reacts to a category pick on the homepage by saving the id through the view model, moving the
 * search fragment to that category when warranted, and always refreshing the homepage cards.
 */
package com.daltatix.legacy

import com.daltatix.filters.di.SearchProvider
import data.FilterScreen
import experiment.FilterLocationExperiment

class CategorySelectedHandler(private val fragment: HomepageFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        fragment.vm.saveSelectedCategory(id)
        // If the experiment lookup throws, the filter screen falls back to FilterScreen.HOME.
        val filterSearch = try {
            FilterLocationExperiment(fragment.searchFragment.filtersExperiment).isExperimentOn(id)
        } catch (e: Exception) {
            FilterScreen.HOME
        }
        // Picking the category that is already current skips changeCategory.
        if (SearchProvider.isNewSearchActive() && id != fragment.categoryId) {
            fragment.categoryId = id
            fragment.searchFragment.changeCategory(id.toInt(), filterSearch)
        }
        fragment.refreshWithNewCategory(id, fragment.cards)
    }
}
