/*
 * Turns a string map into a CallsRanking by reading four fixed keys, or returns null when there is
 * nothing to read.
 */
package com.belvibex.verticals.cars.stats.common.mapper

import com.belvibex.verticals.cars.stats.common.entities.CallsRanking
import javax.inject.Inject

class RankingMapper @Inject constructor() {

    fun map(rankingMap: Map<String, String>?): CallsRanking? {
        // A null map makes this compare null to false, so null and empty maps both take the else
        // branch. Missing keys become empty strings.
        return if (rankingMap?.isEmpty() == false) {
            CallsRanking(
                    value = rankingMap["value"] ?: "",
                    tip = rankingMap["tip"] ?: "",
                    suggestion = rankingMap["suggestion"] ?: "",
                    message = rankingMap["message"] ?: ""
            )
        } else {
            null
        }
    }

}
