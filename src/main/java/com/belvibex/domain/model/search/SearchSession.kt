/*
 * Holds an ordered, mutable list of applied filters for one search. Adding a filter replaces an
 * earlier entry with the same id, and the new filter goes to the end. Equality and hashing compare
 * the lists in order.
 */
package com.belvibex.domain.model.search

class SearchSession {

    private val appliedFilters = mutableListOf<AppliedFilter>()

    // Replaces any applied filter that has the same filter id
    fun addAppliedFilter(filter: AppliedFilter) {
        // The matches are filtered into a new list first, so the loop can remove and add without
        // changing the list it walks. Adding A' with id 1 to [A(1), B(2)] gives [B, A'].
        appliedFilters.filter {
            it.filterId == filter.filterId
        }.forEach {
            remove(filter.filterId)
            appliedFilters.add(filter)
        }

        // After a replacement the filter is already present, so this branch only rewrites its
        // slot; otherwise it is appended.
        if (appliedFilters.contains(filter)) {
            appliedFilters[appliedFilters.indexOf(filter)] = filter
        } else {
            appliedFilters.add(filter)
        }
    }

    /**
     * The new session holds the same AppliedFilter instances in the same order.
     */
    fun copy(): SearchSession {
        val copy = SearchSession()
        for (appliedFilter in appliedFilters) {
            copy.addAppliedFilter(appliedFilter)
        }
        return copy
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSession) return false
        return this.appliedFilters == other.appliedFilters
    }

    override fun hashCode(): Int {
        return appliedFilters.hashCode()
    }

    /**
     * Removes only the first entry with this id; an unknown id does nothing.
     */
    fun remove(filterId: String) {
        val foundFilter = appliedFilters.firstOrNull {
            it.filterId == filterId
        }
        foundFilter?.let {
            appliedFilters.remove(it)
        }
    }

    fun removeAll() {
        appliedFilters.clear()
    }

    /**
     * Returns the internal list itself, so it reflects later adds and removes.
     */
    fun findAppliedFilters(): List<AppliedFilter> {
        return appliedFilters
    }

}
