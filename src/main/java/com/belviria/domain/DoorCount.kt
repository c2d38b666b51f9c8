/*
 * Required select field for the number of doors, id Fields.DOOR_COUNT, with one REQUIRED
 * validation rule matching isRequired = true.
 */
package com.belviria.domain

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class DoorCount: SelectField(
    id = Fields.DOOR_COUNT,
    title = "Liczba drzwi",
    isRequired = true,
    validationRules = listOf(
        ValidationRule(ValueValidator.Validators.REQUIRED)
    )
)
