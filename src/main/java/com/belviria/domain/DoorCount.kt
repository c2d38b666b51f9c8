package com.belviria.domain

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

/**
 * Required, and the REQUIRED rule checks this together with the isRequired flag.
 */
class DoorCount: SelectField(
    key = Fields.DOOR_COUNT,
    label = "Liczba drzwi",
    isRequired = true,
    validators = listOf(
        ValidationRule(ValueValidator.Validators.REQUIRED)
    )
)
