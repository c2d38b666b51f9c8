/*
 * Suspends collecting the counters flow, sending each emission to CountersCollector.
 */
package ui.advanced

class CountersCollectBlock(
    private val activity: AdvancedFiltersActivity,
) {
    suspend fun collect() {
        activity.vm.countersFlow.collect(CountersCollector(activity))
    }
}
