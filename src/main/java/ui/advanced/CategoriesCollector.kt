/*
 * Passes each categories state, whether loading, idle, loaded or failed, straight to the activity
 * to render.
 */
package ui.advanced

import data.categories.Category
import kotlinx.coroutines.flow.FlowCollector
import ui.AsyncValue

class CategoriesCollector(private val activity: AdvancedFiltersActivity) : FlowCollector<AsyncValue<List<Category>>> {
    override suspend fun emit(value: AsyncValue<List<Category>>) {
        activity.renderCategories(value)
    }
}
