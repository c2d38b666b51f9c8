/*
 * Keeps order options in memory. saveAllOrderOptions replaces the list and
 * updateAppliedOrderOption picks from it, so options must be saved before a key can be applied.
 */
package com.belvibex.infrastructure.repositories.searchResults.order

import com.belvibex.domain.infrastructure.searchResults.order.OrderOptionsRepository
import com.belvibex.domain.model.searchResults.order.OrderOption

internal class CachedOrderOptionsRepository : OrderOptionsRepository {

    private val orderOptions = mutableListOf<OrderOption>()
    /**
     * Placeholder option returned until an update finds a matching search_key.
     */
    private var appliedOption: OrderOption = OrderOption("", "")

    override suspend fun saveAllOrderOptions(orders: List<OrderOption>) {
        orderOptions.clear()
        orderOptions.addAll(orders)
    }

    override fun updateAppliedOrderOption(appliedOptionKey: String) {
        // An unknown key, or any key before a save, resets the choice to the placeholder instead
        // of keeping the previous option.
        appliedOption = orderOptions.firstOrNull { it.search_key == appliedOptionKey } ?: OrderOption("", "")
    }

    /**
     * The category is ignored; every call returns the same live list.
     */
    override suspend fun findAllOrderOptions(category: String): List<OrderOption> {
        return orderOptions
    }

    override fun findAppliedOrderOption(): OrderOption {
        return appliedOption
    }
}
