/*
 * A Room DAO for survey votes. Votes are only appended, and a read picks the newest one for a user
 * and conversation by highest id.
 */
package com.belvibex.infrastructure.db.messaging.buyerprofile.survey

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BuyerProfileSurveyVoteDao {

    /**
     * The latest vote the user gave in the conversation.
     */
    @Query(
        "SELECT * FROM buyer_profile_survey_vote WHERE userId = :userId AND conversationId = :conversationId " +
            "ORDER BY id DESC LIMIT 1"
    )
    /**
     * Returns null when no row matches.
     */
    fun getVote(userId: String, conversationId: String): BuyerProfileSurveyVote?

    @Insert
    fun insert(vote: BuyerProfileSurveyVote)
}
