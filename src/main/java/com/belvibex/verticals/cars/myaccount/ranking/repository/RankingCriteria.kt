/*
 * Carries the ad ids and sorts to rank by. By default only RECENT is used, so each call makes one
 * request.
 */
package com.belvibex.verticals.cars.myaccount.ranking.repository

data class RankingCriteria(
        val adIds: List<String>,
        val sorts: List<Sort> = listOf(Sort.RECENT)
)
