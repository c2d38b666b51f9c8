/*
 * Required free-text e-mail field, id Fields.EMAIL, checked by the REQUIRED rule, the EMAIL format
 * rule and MAX_LENGHT with a limit of 50.
 */
package com.belviria.domain

import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class Email: FreeTextField(
    id = Fields.EMAIL,
    title = "Adres e-mail",
    isRequired = true,
    validationRules = listOf(
        ValidationRule(ValueValidator.Validators.REQUIRED),
        ValidationRule(ValueValidator.Validators.EMAIL),
        ValidationRule(ValueValidator.Validators.MAX_LENGHT, 50)
    )
)
