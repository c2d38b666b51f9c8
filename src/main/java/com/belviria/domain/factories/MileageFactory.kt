package com.belviria.domain.factories

import com.belviria.domain.Fields
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator.Validators
import javax.inject.Inject

/**
 * Builds the mileage field in km; a used car must give it, a new car may leave it empty.
 */
class MileageFactory @Inject constructor() {

    fun create(isNewCar: Boolean): Field {
        val rules = listOf(
            ValidationRule(Validators.NUMBER),
            ValidationRule(Validators.MIN, 0),
            ValidationRule(Validators.MAX, 9_999_999)
        )
        return FreeTextField(
            id = Fields.MILEAGE,
            title = "Przebieg",
            suffix = "km",
            isRequired = !isNewCar,
            validationRules = if (isNewCar) rules else listOf(ValidationRule(Validators.REQUIRED)) + rules
        )
    }
}
