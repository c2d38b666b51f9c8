/*
 * Routes each counters emission to the fragment: Success renders the counter value, Error shows
 * the counters error message, and any other status is ignored.
 */
package ui.advanced.grouped

import data.CounterStatus
import data.UICounters
import kotlinx.coroutines.flow.FlowCollector

internal class CountersCollector(private val fragment: GroupedFiltersFragment) :
    FlowCollector<UICounters> {
    override suspend fun emit(uiCounters: UICounters) {
        when (uiCounters.status) {
            CounterStatus.Success -> {
                fragment.renderCounters(uiCounters.counter)
            }
            CounterStatus.Error -> {
                fragment.renderErrorMessageForCounters()
            }
            else -> {
                // do nothing
            }
        }
    }
}
