/*
 * Declares every user action the buyer profile screen can send as one sealed type, so an
 * exhaustive when over it must handle each case. Object cases carry no data. Data classes carry
 * the ids, context, survey button, tab type or touch-point name the action needs.
 */
package com.belvibex.messaging.ui.profile.buyer

import android.content.Context
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.ui.profile.buyer.view.tabs.BuyerProfileAdvertTabType
import com.belvibex.messaging.utils.udf.BaseIntent

sealed class BuyersProfileIntent : BaseIntent.Intent() {
    /**
     * id is the conversation id. The fragment passes an empty string for any of the three ids
     * missing from its Bundle.
     */
    data class LoadBuyersProfile(val context: Context, val id: String, val buyerUuid: String, val buyerNumericId: String) : BuyersProfileIntent()
    data class VoteOnSurvey(val useful: BuyersProfile.SurveyButton) : BuyersProfileIntent()
    data class BuyPackage(val touchPointButton: String) : BuyersProfileIntent()
    object CallDealer : BuyersProfileIntent()
    data class ViewAdClicked(val context: Context, val adId: String, val touchPointButton: BuyersProfileAdClickTouchPointButton) : BuyersProfileIntent()
    object Close : BuyersProfileIntent()
    data class ShowLessClicked(val type: BuyerProfileAdvertTabType) : BuyersProfileIntent()
    data class ShowMoreClicked(val type: BuyerProfileAdvertTabType) : BuyersProfileIntent()
    object FavouritesTabClicked : BuyersProfileIntent()
    object TradeInTabClicked : BuyersProfileIntent()
    object EmailClicked : BuyersProfileIntent()
}
