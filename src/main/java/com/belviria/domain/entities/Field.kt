/*
 * Describes one form field: its type, required flag, validation rules, optional current value and
 * source URLs; open for subclassing.
 */
package com.belviria.domain.entities

import com.belviria.domain.Value

open class Field(
    val id: String,
    val title: String,
    val suffix: String? = null,
    val type: String,
    val isRequired: Boolean,
    val validationRules: List<ValidationRule> = emptyList(),
    val value: Value<*>? = null,
    val sourceURL: Map<String, String> = emptyMap()
)
