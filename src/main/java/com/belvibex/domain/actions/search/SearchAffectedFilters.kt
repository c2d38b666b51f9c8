package com.belvibex.domain.actions.search

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.infrastructure.search.ValuesRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

/**
 * Finds the filters that depend on a filter whose value was just picked, with the values each
 * of them offers for that pick: ((child filter, the picked filter), child values).
 * A value applied to a child that the new pick no longer offers is cleared from the session.
 */
class SearchAffectedFilters(
        private val sessions: SearchSessionRepository,
        private val values: ValuesRepository,
        private val filters: FiltersRepository,
        private val applyValueToFilter: ApplyValueToFilter) {

    suspend fun findAffectedFilters(
            categoryId: String,
            filter: Filter,
            selectedValue: List<Value>
    ): List<Pair<Pair<Filter, Filter>, List<Value>>> =
            filters.findChildren(categoryId, filter.id).map { child ->
                val childValues = values.find(categoryId, child.id, filter.id, selectedValue.first())
                keepOfferedValues(categoryId, child, childValues)
                (child to filter) to childValues
            }

    private suspend fun keepOfferedValues(categoryId: String, child: Filter, offered: List<Value>) {
        val applied = sessions.findCurrent(categoryId).findAppliedFilters()
                .find { it.filterId == child.id } ?: return
        val stillOffered = applied.values.filter { value -> offered.any { it.searchKey == value.searchKey } }
        if (stillOffered.size != applied.values.size) {
            val session = sessions.findCurrent(categoryId)
            session.remove(child.id)
            sessions.put(categoryId, session)
            if (stillOffered.isNotEmpty()) {
                applyValueToFilter(categoryId, child.id, stillOffered.reversed())
            }
        }
    }
}
