package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

class UpdateSelectOptionsUseCase @Inject constructor(
    private val getFieldValuesUseCase: GetFieldValuesUseCase,
    private val getParentValueForFieldUseCase: GetParentValueForFieldUseCase,
    private val getFieldValuesAsMapUseCase: GetFieldValuesAsMapUseCase,
) {
    /**
     * Reloads the options of a select field. A field whose parent is empty gets none; a selected
     * option that is no longer offered is dropped.
     */
    suspend operator fun invoke(
        field: TradeInFieldDefinition,
        fields: List<TradeInFieldDefinition>,
    ): TradeInFieldDefinition {
        val type = field.type as? TradeInFieldDefinition.Type.Select ?: return field
        val options = if (field.parentField != null && getParentValueForFieldUseCase(field, fields) == null) {
            emptyList()
        } else {
            getFieldValuesUseCase(field.field, getFieldValuesAsMapUseCase(fields))
        }
        val selected = type.selectedOption?.takeIf { option -> options.any { it.id == option.id } }
        return field.copy(type = type.copy(options = options, selectedOption = selected))
    }
}
