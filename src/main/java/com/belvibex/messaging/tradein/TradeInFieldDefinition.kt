package com.belvibex.messaging.tradein

/**
 * Representation of a trade in field, which contains all the information needed to display the field in the UI and
 * handle user interactions.
 */
data class TradeInFieldDefinition(
    val field: TradeInFields,
    val label: String,
    val type: Type,
    val isMandatory: Boolean,
    val parentField: TradeInFields? = null,
    val isEnabled: Boolean,
    val validationError: ValidationError? = null,
) {
    /**
     * Represents the type of the field.
     * This sealed class contains several types which could be used, depending on the kind of the field.
     */
    sealed class Type(
        val hasValue: Boolean,
        val valueString: String?,
    ) {
        /**
         * A select has a value only once an option is chosen, and its value string is that
         * option's id, not its label.
         */
        data class Select(
            val options: List<SelectOption> = emptyList(),
            val selectedOption: SelectOption? = null,
        ) : Type(selectedOption != null, selectedOption?.id)

        /**
         * Zero counts as a value and only null means empty. The value string is the plain decimal
         * form, so 1500 gives "1500".
         */
        data class Number(
            val min: Int?,
            val max: Int?,
            val unit: String? = null,
            val value: Int? = null,
        ) : Type(value != null, value?.toString())

        /**
         * An empty text means no value, yet the value string is then an empty string rather than
         * null.
         */
        data class FreeText(
            val text: String = "",
        ) : Type(text.isNotEmpty(), text)

        /**
         * The raw text sets the value string; valueFormatter is not applied there.
         */
        data class Plate(
            val text: String = "",
            val valueFormatter: PlateFormatter,
        ) : Type(text.isNotEmpty(), text)
    }

    /**
     * Represents an option, which could be selected in case the field is represented by a select.
     *
     * @param id The id of the option.
     * @param label The label of the option.
     */
    data class SelectOption(
        val id: String,
        val label: String,
    )

    /**
     * The id of the field.
     */
    val id = field.id

    /**
     * Checks if the field has a value.
     */
    val hasValue =
        type.hasValue

    /**
     * The string representation of the value of the field.
     */
    val valueString = type.valueString

    /**
     * Whether the field has no validation error.
     */
    val isValid = validationError == null

    /**
     * Represents a validation error for the field.
     * @param message The message of the error.
     */
    data class ValidationError(
        val message: String,
    )
}
