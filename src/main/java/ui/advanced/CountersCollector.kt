/*
 * Turns each counter update into an activity call chosen by its status.
 */
package ui.advanced

import data.CounterStatus
import data.UICounters
import kotlinx.coroutines.flow.FlowCollector

class CountersCollector(private val activity: AdvancedFiltersActivity) : FlowCollector<UICounters> {
    override suspend fun emit(value: UICounters) {
        // Success renders the counter and Error shows the error message; any other status makes no
        // call.
        when (value.status) {
            CounterStatus.Success -> {
                activity.renderCounters(value.counter)
            }
            CounterStatus.Error -> {
                activity.renderErrorMessageForCounters()
            }
            else -> Unit
        }
    }
}
