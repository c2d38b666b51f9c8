package com.belvibex.messaging.tradein

/**
 * The trade-in fields of the market, in display order.
 */
interface TradeInFieldProvider {
    fun getFields(): List<TradeInFields>
}
