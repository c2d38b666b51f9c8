package com.belviria.domain

import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

/**
 * Required; digits only, at most 15 of them.
 */
class PhoneNumber : FreeTextField(
    id = Fields.PHONE_NR,
    title = "Numer telefonu",
    isRequired = true,
    validationRules = listOf(
        ValidationRule(ValueValidator.Validators.REQUIRED),
        ValidationRule(ValueValidator.Validators.NUMBER),
        ValidationRule(ValueValidator.Validators.MAX_LENGHT, 15)
    )
)
