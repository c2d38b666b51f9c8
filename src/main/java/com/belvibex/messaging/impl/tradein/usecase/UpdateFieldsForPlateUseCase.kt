/*
 * Fills the form from a VIN or plate look-up. It fetches decoded values by field id, then walks
 * the fields in order. For each matched field it reloads the options against the partly updated
 * list, picks the value and validates the field.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

/**
 * When a VIN or plate is entered, fills the fields the look-up knows, in form order, so each
 * select's options are loaded after its parent got its value. Filled fields are validated.
 */
class UpdateFieldsForPlateUseCase @Inject constructor(
    private val getVinOrPlateValuesUseCase: GetVinOrPlateValuesUseCase,
    private val updateSelectOptionsUseCase: UpdateSelectOptionsUseCase,
    private val validateFieldUseCase: ValidateFieldUseCaseImpl,
) {
    suspend operator fun invoke(
        fields: List<TradeInFieldDefinition>,
        changedField: TradeInFieldDefinition,
    ): List<TradeInFieldDefinition> {
        // Empty for fields other than VIN or plate and for blank values; the form is then returned
        // unchanged.
        val values = getVinOrPlateValuesUseCase(changedField)
        if (values.isEmpty()) return fields
        val result = fields.toMutableList()
        result.indices.forEach { index ->
            val field = result[index]
            // Fields without a decoded value stay as they are and are not validated.
            val value = values[field.id] ?: return@forEach
            // Passing result rather than fields lets the model see the brand set earlier in this
            // loop; a child placed before its parent in the form would still find the parent empty
            // and get no options.
            result[index] = validateFieldUseCase(fill(updateSelectOptionsUseCase(field, result), value))
        }
        return result
    }

    /**
     * A select matches an option by id or by case-insensitive label, e.g. "audi" picks "Audi". An
     * unmatched select or a non-integer number leaves the field unchanged, while text types take
     * the value as it is.
     */
    private fun fill(field: TradeInFieldDefinition, value: String): TradeInFieldDefinition = when (val type = field.type) {
        is TradeInFieldDefinition.Type.Select -> type.options
            .firstOrNull { it.id == value || it.label.equals(value, ignoreCase = true) }
            ?.let { field.copy(type = type.copy(selectedOption = it)) } ?: field
        is TradeInFieldDefinition.Type.Number -> value.toIntOrNull()?.let { field.copy(type = type.copy(value = it)) } ?: field
        is TradeInFieldDefinition.Type.FreeText -> field.copy(type = type.copy(text = value))
        is TradeInFieldDefinition.Type.Plate -> field.copy(type = type.copy(text = value))
    }
}
