/*
 * Takes the form's fields and the one the user changed, and returns the whole updated field list.
 */
package com.belvibex.messaging.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition

interface UpdateTradeInFieldsUseCase {
    suspend operator fun invoke(
        fields: List<TradeInFieldDefinition>,
        changedField: TradeInFieldDefinition,
    ): List<TradeInFieldDefinition>
}
