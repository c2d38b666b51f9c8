/*
 * Holds the state of one filter search: applied filters, UI effects, active filter states, the
 * category id and a stream of result counters. Callers change it through the methods here and read
 * it through the read-only properties. Those properties return the backing sets themselves, so
 * readers see later changes. Counter updates go out on a hot shared flow with no replay, so
 * collectors only receive values emitted after they subscribe.
 */
package data.session

import data.AppliedFilter
import data.CounterStatus
import data.Effect
import data.FilterState
import data.UICounters
import data.UIEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SearchSession @Inject constructor() {

    private val mutableActiveStates = mutableSetOf<FilterState>()
    val activeStates: Set<FilterState> get() = mutableActiveStates

    private val mutableAppliedFilters = mutableSetOf<AppliedFilter>()
    val appliedFilters: Set<AppliedFilter> get() = mutableAppliedFilters

    private val mutableAppliedUIEffects = mutableSetOf<UIEffect>()
    val appliedUIEffects: Set<UIEffect> get() = mutableAppliedUIEffects

    /**
     * With no replay and 64 buffered slots, tryEmit returns without suspending until the buffer
     * fills. Values emitted while nobody collects are lost.
     */
    private val counters = MutableSharedFlow<UICounters>(
        replay = 0,
        extraBufferCapacity = 64,
    )

    val countersFlow: SharedFlow<UICounters> = counters

    /**
     * Starts at CARS_CAT_ID, and no method here changes it, not even clear.
     */
    var categoryId: Int = CARS_CAT_ID

    fun addUiEffects(uiEffects: Set<UIEffect>) {
        // Only Show and Enable effects are stored. Any other effect in the set is dropped rather
        // than used to undo anything.
        val addableEffects = uiEffects.filter { it.effect == Effect.Show || it.effect == Effect.Enable }
        mutableAppliedUIEffects.addAll(addableEffects)
    }

    fun applyFilter(appliedFilter: AppliedFilter) {
        mutableAppliedFilters.add(appliedFilter)
    }

    fun clear() {
        mutableAppliedFilters.clear()
        mutableAppliedUIEffects.clear()
        mutableActiveStates.clear()
        // Emitting Loading with zero resets collectors after the sets are emptied.
        counters.tryEmit(UICounters(CounterStatus.Loading, 0))
    }

    /** Remove all filters belonging to a specific group. */
    fun clearFiltersForGroup(groupId: String) {
        mutableAppliedFilters.removeAll { it.groupId == groupId }
    }

    /** Find an applied filter by its ID. */
    fun findAppliedFilter(id: String): AppliedFilter? {
        // The match ignores case and returns the first hit if several filters share an id.
        return mutableAppliedFilters.find { id.equals(it.id, ignoreCase = true) }
    }

    /**
     * Compute per-group applied filter counters.
     * Only counts filters that have a groupId, grouped by that groupId.
     * Excludes "location"-grouped filters.
     */
    fun getFilterGroupCounters(): Map<String, Int> =
        mutableAppliedFilters
            .mapNotNull { it.groupId }
            .filter { it != LOCATION_ID }
            .groupingBy { it }
            .eachCount()

    fun isFilterApplied(filterId: String): Boolean {
        // Unlike findAppliedFilter, this compares ids exactly, including case.
        return mutableAppliedFilters.any { it.id == filterId }
    }

    fun removeFilter(filterId: String) {
        mutableAppliedFilters.removeAll { it.id == filterId }
    }

    fun removeUiEffects(uiEffects: Set<UIEffect>) {
        for (uiEffect in uiEffects) {
            // Matches by target id only, so every stored effect on that target is removed,
            // whatever its effect kind.
            mutableAppliedUIEffects.removeAll { it.target.id == uiEffect.target.id }
        }
    }

    fun setActiveStates(states: Collection<FilterState>) {
        mutableActiveStates.clear()
        // Replaces the whole set. An empty collection leaves no active states.
        mutableActiveStates.addAll(states)
    }

    fun setCounters(value: UICounters) {
        counters.tryEmit(value)
    }

    companion object {
        private const val CARS_CAT_ID = 29
        private const val LOCATION_ID = "location"
    }
}
