/*
 * Reads the filters last applied for a category through the DAO and offers them either as an
 * id-to-value map or as the stored location name label.
 */
package com.belvibex.infrastructure.search.repositories

import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDao
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDbEntity
import javax.inject.Inject

class DefaultGetLocationMap @Inject constructor(
    private val lastSearchAppliedFilterDao: LastSearchAppliedFilterDao
) : GetLocationMap {
    private val locationNameKey = "location_name"

    /**
     * A non-numeric id such as "abc" queries category 0.
     */
    private suspend fun getFilters(catId: String): List<LastSearchAppliedFilterDbEntity> =
        lastSearchAppliedFilterDao.getAllAppliedFilter(catId.toIntOrNull() ?: 0)

    override suspend fun findLocationMap(catId: String): Map<String, String> {
        return if(catId.isNotEmpty()) {
            val filters = getFilters(catId)
            // When a filter id repeats, the value from the last row wins.
            filters.associateBy({ it.filterId }, { it.filterValue })
        } else {
            mapOf()
        }
    }

    override suspend fun getLocationLabel(catId: String): String {
        val filters = getFilters(catId)
        // Returns an empty string when no location_name row exists.
        return filters.find { it.filterId == locationNameKey }?.filterValue ?: ""
    }
}
