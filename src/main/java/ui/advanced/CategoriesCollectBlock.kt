/*
 * Suspends collecting the categories flow, sending each emission to CategoriesCollector.
 */
package ui.advanced

class CategoriesCollectBlock(
    private val activity: AdvancedFiltersActivity,
) {
    suspend fun collect() {
        activity.vm.categoriesFlow.collect(CategoriesCollector(activity))
    }
}
