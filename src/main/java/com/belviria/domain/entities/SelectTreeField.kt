/*
 * Field subtype typed "selecttree" that always passes a null suffix to Field.
 */
package com.belviria.domain.entities

import com.belviria.domain.Value

open class SelectTreeField(
    id: String,
    title: String,
    isRequired: Boolean,
    validationRules: List<ValidationRule>,
    value: Value<*>? = null
) : Field(id, title, null, "selecttree", isRequired, validationRules, value)
