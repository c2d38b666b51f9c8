package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.usecase.UpdateTradeInFieldsUseCase
import javax.inject.Inject

/**
 * Puts the changed field into the form, then: fills from a VIN or plate, reloads the options
 * under the changed field, clears fields whose parent is empty, and enables what can be filled.
 */
class UpdateTradeInFieldsUseCaseImpl @Inject constructor(
    private val updateFieldsForPlateUseCase: UpdateFieldsForPlateUseCase,
    private val updateChildrenSelectOptionsUseCase: UpdateChildrenSelectOptionsUseCase,
    private val removeValueFromFieldsWithNoParentValueUseCase: RemoveValueFromFieldsWithNoParentValueUseCase,
    private val setTradeInFieldsEnabledUseCase: SetTradeInFieldsEnabledUseCase,
) : UpdateTradeInFieldsUseCase {

    override suspend fun invoke(
        fields: List<TradeInFieldDefinition>,
        changedField: TradeInFieldDefinition,
    ): List<TradeInFieldDefinition> {
        val changed = fields.map { if (it.field == changedField.field) changedField else it }
        val filled = updateFieldsForPlateUseCase(changed, changedField)
        val withOptions = updateChildrenSelectOptionsUseCase(filled, changedField)
        return setTradeInFieldsEnabledUseCase(removeValueFromFieldsWithNoParentValueUseCase(withOptions))
    }
}
