/*
 * One-off buyer-profile effects: call or email a contact, fade content in, close the screen, or
 * open a package-purchase web view at the given URL.
 */
package com.belvibex.messaging.ui.profile.buyer

import com.belvibex.messaging.utils.udf.BaseEffect

sealed class BuyersProfileEffects : BaseEffect.Effect() {
    data class MakeCall(val phone: String) : BuyersProfileEffects()
    data class SendEmail(val email: String) : BuyersProfileEffects()

    object FadeInContent : BuyersProfileEffects()
    object Close : BuyersProfileEffects()
    data class OpenBuyPackageWebview(val url: String) : BuyersProfileEffects()
}
