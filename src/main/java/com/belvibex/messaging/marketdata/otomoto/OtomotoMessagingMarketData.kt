/*
 * Market data that offers every TradeInFields entry, in enum declaration order, and a fixed buyer
 * profile benefit link.
 */
package com.belvibex.messaging.marketdata.otomoto

import com.belvibex.messaging.marketdata.MessagingMarketData
import com.belvibex.messaging.tradein.TradeInFields

class OtomotoMessagingMarketData(
    val market: String,
) : MessagingMarketData {

    override val buyerProfileBenefitUrl: String = "https://www.marketplace.example/mojekonto/benefits/new"

    override val tradeInFields: List<TradeInFields> = TradeInFields.values().toList()
}
