/*
 * Combines the buyer's profile and the viewer's stored survey vote for one conversation into a
 * single result.
 */
package com.belvibex.messaging.impl.profile.buyer.usecase

import com.belvibex.messaging.profile.buyer.BuyersProfileRepository
import com.belvibex.messaging.profile.buyer.usecase.GetBuyerProfileAndSurveyUseCase
import javax.inject.Inject

class GetBuyerProfileAndSurveyUseCaseImpl @Inject constructor(
    private val buyersProfileRepository: BuyersProfileRepository,
) : GetBuyerProfileAndSurveyUseCase {

    /**
     * The profile is loaded first, then the vote; the vote is read even when the profile fails.
     * With the repository shown, a null vote means none is stored or no user is signed in.
     */
    override suspend fun invoke(
        conversationId: String,
        buyerUuid: String,
        buyerNumericId: String,
    ): GetBuyerProfileAndSurveyUseCase.Result = GetBuyerProfileAndSurveyUseCase.Result(
        buyersProfile = buyersProfileRepository.getBuyersProfile(conversationId, buyerUuid, buyerNumericId),
        surveyButton = buyersProfileRepository.getSurveyVote(conversationId),
    )
}
