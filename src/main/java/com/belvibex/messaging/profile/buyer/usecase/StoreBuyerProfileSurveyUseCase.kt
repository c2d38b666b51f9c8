/*
 * Stores the buyer profile survey answer, yes or no, for one conversation, suspending until done.
 */
package com.belvibex.messaging.profile.buyer.usecase

import com.belvibex.messaging.profile.buyer.BuyersProfile

interface StoreBuyerProfileSurveyUseCase {
    suspend operator fun invoke(conversationId: String, surveyButton: BuyersProfile.SurveyButton)
}
