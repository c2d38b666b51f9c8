/*
 * Forwards every filter-groups emission, whatever its async state, unchanged to the fragment for
 * rendering.
 */
package ui.homepage

import domain.GroupsAndUIEffects
import kotlinx.coroutines.flow.FlowCollector
import ui.AsyncValue

internal class FilterGroupsCollector(
    private val fragment: SearchFragment
) : FlowCollector<AsyncValue<GroupsAndUIEffects>> {
    override suspend fun emit(value: AsyncValue<GroupsAndUIEffects>) {
        fragment.renderFilterGroups(value)
    }
}
