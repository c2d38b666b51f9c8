package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

class SetTradeInFieldsEnabledUseCase @Inject constructor(
    private val getParentValueForFieldUseCase: GetParentValueForFieldUseCase,
) {
    /**
     * A field is enabled when it has no parent or its parent has a value.
     */
    operator fun invoke(fields: List<TradeInFieldDefinition>): List<TradeInFieldDefinition> = fields.map {
        it.copy(isEnabled = it.parentField == null || getParentValueForFieldUseCase(it, fields) != null)
    }
}
