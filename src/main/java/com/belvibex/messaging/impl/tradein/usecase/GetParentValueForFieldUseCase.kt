package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

class GetParentValueForFieldUseCase @Inject constructor() {

    /**
     * The value of the field's parent; null when it has no parent or the parent is empty.
     */
    operator fun invoke(field: TradeInFieldDefinition, fields: List<TradeInFieldDefinition>): String? {
        val parent = field.parentField ?: return null
        return fields.firstOrNull { it.field == parent }?.takeIf { it.hasValue }?.valueString
    }
}
