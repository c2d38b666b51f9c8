/*
 * Effects a seller profile can emit: two carry a phone number or URL, and two carry no data.
 */
package com.belvibex.messaging.ui.profile.seller

import com.belvibex.messaging.utils.udf.BaseEffect

sealed class SellersProfileEffects : BaseEffect.Effect() {
    data class MakeCall(val phone: String) : SellersProfileEffects()
    data class OpenWebsite(val url: String) : SellersProfileEffects()
    object Close : SellersProfileEffects()
    object ToggleOpenHours : SellersProfileEffects()
}
