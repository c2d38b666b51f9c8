/*
 * Loads a buyer's profile for a conversation using both the buyer's uuid and numeric id. It also
 * reads or stores the survey vote per conversation, and a vote that is absent reads as null.
 */
package com.belvibex.messaging.profile.buyer

import com.belvibex.messaging.utils.udf.AsyncValue

interface BuyersProfileRepository {

    suspend fun getBuyersProfile(
        conversationId: String,
        buyerUuid: String,
        buyerNumericId: String,
    ): AsyncValue<BuyersProfile>

    suspend fun getSurveyVote(conversationId: String): BuyersProfile.SurveyButton?

    suspend fun storeSurveyVote(conversationId: String, surveyButton: BuyersProfile.SurveyButton)
}
