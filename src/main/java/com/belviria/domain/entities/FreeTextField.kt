package com.belviria.domain.entities

import com.belviria.domain.Value

/**
 * Fixes the field type to "freetext"; suffix is the unit shown after the input.
 */
open class FreeTextField(
    id: String,
    title: String,
    suffix: String? = null,
    isRequired: Boolean,
    validationRules: List<ValidationRule> = emptyList(),
    value: Value<*>? = null
) : Field(id, title, suffix, "freetext", isRequired, validationRules, value)
