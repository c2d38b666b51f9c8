/*
 * Forwards every emitted AsyncValue of filters unchanged to the fragment's handleFiltersFlow,
 * leaving all state handling there.
 */
package ui.advanced.grouped

import data.Filter
import kotlinx.coroutines.flow.FlowCollector
import ui.AsyncValue

internal class FiltersFlowCollector(
    private val fragment: GroupedFiltersFragment
) : FlowCollector<AsyncValue<List<Filter>>> {
    override suspend fun emit(state: AsyncValue<List<Filter>>) {
        fragment.handleFiltersFlow(state)
    }
}
