/*
 * Intents sent to the seller profile: loading by id, opening a business site with a Context, and
 * four data-free actions such as calling and closing.
 */
package com.belvibex.messaging.ui.profile.seller

import android.content.Context
import com.belvibex.messaging.utils.udf.BaseIntent

sealed class SellersProfileIntent : BaseIntent.Intent() {
    data class LoadSellersProfile(val id: String) : SellersProfileIntent()
    data class OpenBusinessSite(val context: Context) : SellersProfileIntent()
    object CallBuyer : SellersProfileIntent()
    object Close : SellersProfileIntent()
    object OpenWebsiteClicked : SellersProfileIntent()
    object OpenHoursClick : SellersProfileIntent()
}
