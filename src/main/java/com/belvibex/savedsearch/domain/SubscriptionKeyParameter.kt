package com.belvibex.savedsearch.domain

/**
 * The search's applied filters as key/value pairs; one key may appear more than once.
 */
data class SubscriptionKeyParameter(val appliedFilters: List<Pair<String, String>>)
