/*
 * Holds the seller profile screen's state, whose profile load starts out idle.
 */
package com.belvibex.messaging.ui.profile.seller

import com.belvibex.messaging.profile.seller.SellersProfile
import com.belvibex.messaging.utils.udf.AsyncValue

data class SellersProfileState(
    val sellersProfile: AsyncValue<SellersProfile> = AsyncValue.Idle,
)
