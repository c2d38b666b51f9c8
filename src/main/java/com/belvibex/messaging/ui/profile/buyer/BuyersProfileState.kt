/*
 * Holds a nullable conversation id and the buyer profile's async load state, which starts as Idle.
 */
package com.belvibex.messaging.ui.profile.buyer

import com.belvibex.messaging.utils.udf.AsyncValue

data class BuyersProfileState(
    val conversationId: String? = null,
    val buyersProfile: AsyncValue<BuyersProfileUiData> = AsyncValue.Idle
)
