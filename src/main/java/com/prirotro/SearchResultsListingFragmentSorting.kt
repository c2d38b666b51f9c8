package com.prirotro

import com.belvibex.domain.infrastructure.searchResults.order.OrderOptionsRepository
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController

/**
 * Sort order of the results: the one the search fields hold, else the one applied in the sort
 * menu; and whether a category offers a given order.
 */
class SearchResultsListingFragmentSorting(
    private val ordersOptionsRepo: OrderOptionsRepository,
    private val paramFieldsController: ParamFieldsController,
    private val parametersController: ParametersController
) {
    fun readDefaultSortOrder(): String? {
        val fieldOrder = paramFieldsController[ORDER]?.value
        return if (!fieldOrder.isNullOrEmpty()) fieldOrder else ordersOptionsRepo.findAppliedOrderOption().search_key
    }

    /**
     * Gives [order] back when the category (or the "0" category when unknown) offers it, else
     * null.
     */
    fun findSortingOption(order: String?, categoryId: String?): String? {
        if (order.isNullOrEmpty()) return null
        val orders = parametersController.getOrders(categoryId ?: "0") ?: return null
        return order.takeIf { orders.keys.contains(it) }
    }

    private companion object {
        const val ORDER = "order"
    }
}
