package com.belvibex.messaging.marketdata

import com.belvibex.messaging.tradein.TradeInFields

/**
 * Market specific values of the messaging module, supplied by the host app.
 */
interface MessagingMarketData {
    val buyerProfileBenefitUrl: String
    val tradeInFields: List<TradeInFields>
}
