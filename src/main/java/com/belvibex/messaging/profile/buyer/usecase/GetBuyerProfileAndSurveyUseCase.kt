/*
 * A suspending, directly invocable contract that takes a conversation id plus two buyer
 * identifiers and returns a profile and an optional survey button.
 */
package com.belvibex.messaging.profile.buyer.usecase

import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.utils.udf.AsyncValue

interface GetBuyerProfileAndSurveyUseCase {
    suspend operator fun invoke(
        conversationId: String,
        buyerUuid: String,
        buyerNumericId: String,
    ): Result

    /**
     * The profile is wrapped in AsyncValue, while the survey button may be null.
     */
    data class Result(
        val buyersProfile: AsyncValue<BuyersProfile>,
        val surveyButton: BuyersProfile.SurveyButton?,
    )
}
