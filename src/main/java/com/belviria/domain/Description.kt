/*
 * Optional free-text description field: isRequired is false, yet its rules bound the length to 30
 * through 6000 and disallow e-mail addresses and www text, leaving it to ValueValidator how an
 * empty value is treated.
 */
package com.belviria.domain

import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class Description: FreeTextField(
    id = Fields.DESCRIPTION,
    title = "Opis",
    isRequired = false,
    validationRules = listOf(
        ValidationRule(ValueValidator.Validators.MAX_LENGHT, 6000),
        ValidationRule(ValueValidator.Validators.MIN_LENGHT, 30),
        ValidationRule(ValueValidator.Validators.DISALLOW_EMAIL),
        ValidationRule(ValueValidator.Validators.DISALLOW_WWW)
    )
)
