/*
 * Defines the VIN field as a "freetext" Field with a fixed id and label.
 */
package com.belviria.domain

import com.belviria.domain.entities.Field
import com.belviria.domain.entities.ValidationRule

/**
 * The private constructor forces use of create, where callers choose whether the field is required
 * and which rules apply.
 */
class Vin private constructor(isRequired: Boolean, validationRules: List<ValidationRule>) :
    Field(
        Fields.VIN,
        "VIN",
        null,
        "freetext",
        isRequired,
        validationRules,
    ) {

    companion object {
        fun create(isRequired: Boolean, validationRules: List<ValidationRule>): Field =
            Vin(isRequired, validationRules)
    }
}
