package com.prirotro.anticorruption.domain

import com.belvibex.domain.infrastructure.searchResults.order.OrderOptionsRepository
import com.belvibex.domain.model.searchResults.order.OrderOption
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.prirotro.anticorruption.repository.ResponseBody
import com.prirotro.anticorruption.repository.SearchResultsApi

/**
 * Pages of search results from [SearchResultsApi]. The sort options that come with each page are
 * kept in [orderOptions], where the listing's sort menu reads them.
 */
class RemoteSearchResults(
    private val orderOptions: OrderOptionsRepository,
    private val api: SearchResultsApi
) {
    suspend fun fetchFirstPage(params: Map<String, String>): AdListWithNoResult =
        keepOrderOptions(wrapHttpErrorAsInfraErrorWithCause { api.getSearchResults(params) })

    suspend fun fetchNextPage(nextPageUrl: String): AdListWithNoResult =
        keepOrderOptions(wrapHttpErrorAsInfraErrorWithCause { api.getNextPage(nextPageUrl) })

    private suspend fun keepOrderOptions(body: ResponseBody): AdListWithNoResult {
        orderOptions.saveAllOrderOptions(body.sort_options.map { OrderOption(it.search_key, it.label) })
        return body.search_result
    }
}
