package com.belvibex.domain.actions.search

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository

/**
 * Removes a filter's values from the category's current search session, together with the values
 * of the filters that depend on it.
 */
class ClearAppliedFilter(
        private val sessions: SearchSessionRepository,
        private val filters: FiltersRepository) {

    suspend operator fun invoke(categoryId: String, filterId: String) {
        val session = sessions.findCurrent(categoryId)
        val toClear = mutableListOf(filterId)
        while (toClear.isNotEmpty()) {
            val id = toClear.removeAt(0)
            session.remove(id)
            toClear += filters.findChildren(categoryId, id).map { it.id }
        }
        sessions.put(categoryId, session)
    }
}
