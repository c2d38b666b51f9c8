/*
 * Lookup of a category's location map and location label.
 */
package com.belvibex.infrastructure.search.repositories

interface GetLocationMap {
    suspend fun findLocationMap(catId: String): Map<String, String>

    suspend fun getLocationLabel(catId: String): String
}
