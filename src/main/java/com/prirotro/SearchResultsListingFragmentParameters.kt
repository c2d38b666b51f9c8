package com.prirotro

import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.helpers.SearchHelper
import data.session.SearchSession

/**
 * The searched category and the legacy request parameters, built from the search fields.
 */
class SearchResultsListingFragmentParameters(
    private val paramFieldsController: ParamFieldsController,
    private val searchHelper: SearchHelper = SearchHelper(),
    private val searchSession: SearchSession
) {
    /**
     * The new search keeps its category in the session, the legacy one in the category field.
     */
    fun getCategoryId(newSearchActive: Boolean): String? =
        if (newSearchActive) searchSession.categoryId.toString() else paramFieldsController.category?.value

    /**
     * A search opened from a link keeps the order the link gave; otherwise a chosen [order]
     * replaces the fields' one.
     */
    fun buildSearchParameters(fromDeepLink: Boolean, order: String?): Map<String, String> {
        val params = LinkedHashMap(searchHelper.getParamsFromFields(paramFieldsController.fields))
        if (!fromDeepLink && !order.isNullOrEmpty()) params[ORDER] = order
        return params
    }

    private companion object {
        const val ORDER = "search[order]"
    }
}
