/*
 * Suspends while collecting the ViewModel counters flow into a CountersCollector for this
 * fragment.
 */
package ui.advanced.grouped

internal suspend fun GroupedFiltersFragment.collectCounters() {
    vm.countersFlow.collect(CountersCollector(this))
}
