/*
 * Saves the viewer's survey answer for a conversation by passing it straight to the buyer profile
 * repository.
 */
package com.belvibex.messaging.impl.profile.buyer.usecase

import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.profile.buyer.BuyersProfileRepository
import com.belvibex.messaging.profile.buyer.usecase.StoreBuyerProfileSurveyUseCase
import javax.inject.Inject

class StoreBuyerProfileSurveyUseCaseImpl @Inject constructor(
    private val buyersProfileRepository: BuyersProfileRepository,
) : StoreBuyerProfileSurveyUseCase {

    /**
     * Storage rules, such as needing a signed-in user, are those of the repository implementation.
     */
    override suspend fun invoke(conversationId: String, surveyButton: BuyersProfile.SurveyButton) =
        buyersProfileRepository.storeSurveyVote(conversationId, surveyButton)
}
