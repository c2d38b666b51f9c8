/*
 * Holds one search session per category; callers read it, change it, then put it back.
 */
package com.belvibex.domain.infrastructure.search

import com.belvibex.domain.model.search.SearchSession

interface SearchSessionRepository {
    fun findCurrent(categoryId: String): SearchSession

    fun put(categoryId: String, session: SearchSession)

    fun removeAll()
}
