package com.prirotro.domain.session

/**
 * Turns the filters of a saved search (category included) into the current search session.
 */
interface SearchSessionHandler {
    suspend fun migrateSearchSession(filtersWithCategory: List<Pair<String, String>>)
}
