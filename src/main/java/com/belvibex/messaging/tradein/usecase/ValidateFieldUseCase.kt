/*
 * Returns the field with its validation result applied, without suspending.
 */
package com.belvibex.messaging.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition

interface ValidateFieldUseCase {
    operator fun invoke(field: TradeInFieldDefinition): TradeInFieldDefinition
}
