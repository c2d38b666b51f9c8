package com.prirotro.anticorruption.repository

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The search results API: one page of ads with the sort options of the search. Later pages are
 * asked for by the whole address the previous page gave.
 */
interface SearchResultsApi {
    @GET("/api/v1/search/")
    suspend fun getSearchResults(@QueryMap params: Map<String, String>): ResponseBody

    @GET
    suspend fun getNextPage(@Url nextPageUrl: String): ResponseBody
}
