package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

class RemoveValueFromFieldsWithNoParentValueUseCase @Inject constructor(
    private val getParentValueForFieldUseCase: GetParentValueForFieldUseCase,
    private val removeValueFromFieldUseCase: RemoveValueFromFieldUseCase,
) {
    /**
     * A field under an emptied parent (a model once the make is cleared) loses its value.
     */
    operator fun invoke(fields: List<TradeInFieldDefinition>): List<TradeInFieldDefinition> = fields.map {
        if (it.parentField != null && getParentValueForFieldUseCase(it, fields) == null) {
            removeValueFromFieldUseCase(it)
        } else {
            it
        }
    }
}
