/*
 * Pairs a Sort value with a list of Ranking entries that may be null.
 */
package com.belvibex.verticals.cars.myaccount.ranking

import com.belvibex.verticals.cars.myaccount.ranking.repository.Sort

data class AdRanking(
    val rankings: List<Ranking>?,
    val sort: Sort
)
