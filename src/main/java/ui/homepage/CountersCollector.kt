/*
 * Routes each counters emission to the fragment by status: success renders the counter value, and
 * error shows the counters error message.
 */
package ui.homepage

import data.CounterStatus
import data.UICounters
import kotlinx.coroutines.flow.FlowCollector

internal class CountersCollector(private val fragment: SearchFragment) : FlowCollector<UICounters> {
    override suspend fun emit(value: UICounters) {
        when (value.status) {
            CounterStatus.Success -> fragment.renderCounters(value.counter)
            CounterStatus.Error -> fragment.renderErrorMessageForCounters()
            else -> Unit
        }
    }
}
