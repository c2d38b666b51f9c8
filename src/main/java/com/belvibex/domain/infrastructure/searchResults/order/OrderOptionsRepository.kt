/*
 * Stores the search result order options, lists them by category, and keeps which one is applied,
 * chosen by its key.
 */
package com.belvibex.domain.infrastructure.searchResults.order

import com.belvibex.domain.model.searchResults.order.OrderOption

interface OrderOptionsRepository {
    suspend fun saveAllOrderOptions(orders: List<OrderOption>)

    fun updateAppliedOrderOption(appliedOptionKey: String)

    suspend fun findAllOrderOptions(category: String): List<OrderOption>

    fun findAppliedOrderOption(): OrderOption
}
