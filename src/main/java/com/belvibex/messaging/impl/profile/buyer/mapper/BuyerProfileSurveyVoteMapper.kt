/*
 * Converts between survey buttons and stored vote rows. A button is stored by its enum name and
 * matched back by that name.
 */
package com.belvibex.messaging.impl.profile.buyer.mapper

import com.belvibex.infrastructure.db.messaging.buyerprofile.survey.BuyerProfileSurveyVote
import com.belvibex.messaging.profile.buyer.BuyersProfile
import javax.inject.Inject

class BuyerProfileSurveyVoteMapper @Inject constructor() {

    /**
     * Renaming a SurveyButton constant makes older stored votes read back as no vote.
     */
    fun toSurveyVote(
        userId: String,
        conversationId: String,
        surveyButton: BuyersProfile.SurveyButton,
    ): BuyerProfileSurveyVote = BuyerProfileSurveyVote(
        userId = userId,
        conversationId = conversationId,
        vote = surveyButton.name,
    )

    /**
     * A stored vote that names no button (written by another version) counts as no vote.
     */
    fun toSurveyButton(vote: BuyerProfileSurveyVote?): BuyersProfile.SurveyButton? =
        BuyersProfile.SurveyButton.values().firstOrNull { it.name == vote?.vote }
}
