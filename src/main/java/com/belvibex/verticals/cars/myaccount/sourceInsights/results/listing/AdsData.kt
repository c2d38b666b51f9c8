package com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing

import com.belvibex.verticals.base.data.ad.Ad

/**
 * The source-insights ads loaded so far (every page up to the last one asked for) and the number
 * of pages the search has.
 */
class AdsData(val ads: List<Ad>, val totalPages: Int)
