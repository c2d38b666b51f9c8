/*
 * Holds saved search entries together with a total count and a hasNext flag.
 */
package com.belvibex.savedsearch

data class GetAllSavedSearchResult(val data: List<GetAllSavedSearchResultData>, val total: Int, val hasNext: Boolean)
