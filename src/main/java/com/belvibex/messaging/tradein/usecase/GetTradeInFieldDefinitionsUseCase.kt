/*
 * Gives the list of trade-in field definitions. It suspends, so it may load data.
 */
package com.belvibex.messaging.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition

interface GetTradeInFieldDefinitionsUseCase {
    suspend operator fun invoke(): List<TradeInFieldDefinition>
}
