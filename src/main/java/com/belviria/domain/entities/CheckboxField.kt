package com.belviria.domain.entities

import com.belviria.domain.Value

/**
 * Fixes the field type to "checkbox"; never required unless a subclass says so.
 */
open class CheckboxField(
    id: String,
    title: String,
    isRequired: Boolean = false,
    validationRules: List<ValidationRule> = emptyList(),
    value: Value<*>? = null
) : Field(id, title, null, "checkbox", isRequired, validationRules, value)
