/*
 * Fetches a buyer's profile together with the chosen survey answer, and turns a successful profile
 * into display data for the buyer profile screen. The profile's AsyncValue state decides the
 * result. Failure, Idle and Loading pass through unchanged. Only Success is mapped, with the
 * context and the survey button handed to the mapper.
 */
package com.belvibex.messaging.ui.profile.buyer.usecase

import android.content.Context
import com.belvibex.messaging.profile.buyer.usecase.GetBuyerProfileAndSurveyUseCase
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileUiData
import com.belvibex.messaging.ui.profile.buyer.mapper.BuyersProfileUiDataMapper
import com.belvibex.messaging.utils.udf.AsyncValue
import javax.inject.Inject

class GetBuyersProfileUiDataUseCase @Inject constructor(
    private val getBuyerProfileAndSurveyUseCase: GetBuyerProfileAndSurveyUseCase,
    private val buyersProfileUiDataMapper: BuyersProfileUiDataMapper
) {

    suspend operator fun invoke(
        context: Context,
        conversationId: String,
        buyerUuid: String,
        buyerNumericId: String
    ): AsyncValue<BuyersProfileUiData> {
        // The ids are passed by position in the order conversationId, buyerUuid, buyerNumericId,
        // so that order must match the called use case's parameters.
        val result = getBuyerProfileAndSurveyUseCase(
            conversationId,
            buyerUuid,
            buyerNumericId
        )

        // The when has no else branch, so a new AsyncValue subtype will stop compiling until it is
        // handled here. The survey button is dropped unless the profile succeeded.
        return when (val buyersProfile = result.buyersProfile) {
            is AsyncValue.Failure,
            is AsyncValue.Idle,
            is AsyncValue.Loading ->
                buyersProfile

            is AsyncValue.Success ->
                AsyncValue.Success(
                    buyersProfileUiDataMapper.toUiData(
                        context = context,
                        buyersProfile = buyersProfile.data,
                        surveyButton = result.surveyButton
                    )
                )
        }
    }
}
