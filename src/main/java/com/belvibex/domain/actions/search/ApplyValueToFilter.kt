package com.belvibex.domain.actions.search

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.model.search.Value

/**
 * Stores the values picked for a filter in the category's current search session. The session
 * keeps them in the reverse order of the selection.
 */
class ApplyValueToFilter(
        private val sessions: SearchSessionRepository,
        private val filters: FiltersRepository) {

    suspend operator fun invoke(categoryId: String, filterId: String, values: List<Value>) {
        val filter = filters.find(categoryId, filterId)
        val session = sessions.findCurrent(categoryId)
        session.addAppliedFilter(filter.apply(values.reversed()))
        sessions.put(categoryId, session)
    }
}
