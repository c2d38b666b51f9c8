/*
 * Field subtype that fixes the type string to "select" and passes every other constructor argument
 * through unchanged; it is open for subclassing.
 */
package com.belviria.domain.entities

import com.belviria.domain.Value

open class SelectField(
    id: String,
    title: String,
    suffix: String? = null,
    isRequired: Boolean,
    validationRules: List<ValidationRule>,
    value: Value<*>? = null
) : Field(id, title, suffix, "select", isRequired, validationRules, value)
