package com.belvibex.infrastructure.repositories.search.session

import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.model.search.SearchSession

/**
 * One search session per category, kept in memory; a category without one gets an empty session.
 */
class InMemorySearchSessions : SearchSessionRepository {

    private val sessions = mutableMapOf<String, SearchSession>()

    @Synchronized
    override fun findCurrent(categoryId: String): SearchSession =
        sessions.getOrPut(categoryId) { SearchSession() }

    @Synchronized
    override fun put(categoryId: String, session: SearchSession) {
        sessions[categoryId] = session
    }

    @Synchronized
    override fun removeAll() {
        sessions.clear()
    }
}
