/*
 * Survey vote row: one user's vote string in one conversation, with Room generating id when left
 * at 0.
 */
package com.belvibex.infrastructure.db.messaging.buyerprofile.survey

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "buyer_profile_survey_vote")
data class BuyerProfileSurveyVote(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val userId: String,
    val conversationId: String,
    val vote: String,
)
