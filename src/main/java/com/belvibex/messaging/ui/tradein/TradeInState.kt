/*
 * The trade-in form's rows, or the progress of loading them; idle by default.
 */
package com.belvibex.messaging.ui.tradein

import com.belvibex.messaging.utils.udf.AsyncValue

data class TradeInState(
    val fieldItems: AsyncValue<List<TradeInFieldItem>> = AsyncValue.Idle,
)
