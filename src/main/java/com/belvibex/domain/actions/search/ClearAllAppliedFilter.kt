/*
 * Removes everything from one category's current search session and puts that session back, in the
 * same read, change, store order the other search actions use.
 */
package com.belvibex.domain.actions.search

import com.belvibex.domain.infrastructure.search.SearchSessionRepository

/**
 * Empties the category's current search session.
 */
class ClearAllAppliedFilter(private val sessions: SearchSessionRepository) {

    operator fun invoke(categoryId: String) {
        val session = sessions.findCurrent(categoryId)
        session.removeAll()
        sessions.put(categoryId, session)
    }
}
