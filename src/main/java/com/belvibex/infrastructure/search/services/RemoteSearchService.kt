/*
 * Asks the remote API for the total result count of a search and returns the response's total
 * string. SearchComposer first turns the category, encoded parameters, filter definitions and
 * location filters into a query map, and the whole call runs inside
 * wrapHttpErrorAsInfraErrorWithCause.
 */
package com.belvibex.infrastructure.search.services

import com.belvibex.domain.infrastructure.search.SearchService
import com.belvibex.domain.model.search.Filter
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause

class RemoteSearchService(private val api: SearchForTotalsApi) : SearchService {

    override suspend fun queryTotals(
        category: String,
        searchParameters: String,
        allFilters: List<Filter>,
        locationFilters: Map<String, String>
    ): String {
        return wrapHttpErrorAsInfraErrorWithCause {
            api.getSearchTotals(
                SearchComposer().buildSearchQuery(
                    category,
                    searchParameters,
                    allFilters,
                    locationFilters
                )
            ).total
        }
    }
}
