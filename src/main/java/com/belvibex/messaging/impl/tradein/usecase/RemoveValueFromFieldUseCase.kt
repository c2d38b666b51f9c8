/*
 * Clears the value of one trade-in field according to its type: a select loses its chosen option,
 * a number becomes null, and free or plate text becomes empty.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

class RemoveValueFromFieldUseCase @Inject constructor() {

    /**
     * Options, label and enabled state are kept, so a cleared select can be picked again without
     * reloading.
     */
    operator fun invoke(field: TradeInFieldDefinition): TradeInFieldDefinition = when (val type = field.type) {
        is TradeInFieldDefinition.Type.Select -> field.copy(type = type.copy(selectedOption = null))
        is TradeInFieldDefinition.Type.Number -> field.copy(type = type.copy(value = null))
        is TradeInFieldDefinition.Type.FreeText -> field.copy(type = type.copy(text = ""))
        is TradeInFieldDefinition.Type.Plate -> field.copy(type = type.copy(text = ""))
    }
}
