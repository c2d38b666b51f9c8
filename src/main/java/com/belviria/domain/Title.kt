/*
 * Defines an optional free-text field under Fields.TITLE, with MAX_LENGHT set to 70, MIN_LENGHT
 * set to 2, and the DISALLOW_EMAIL and DISALLOW_WWW rules.
 */
package com.belviria.domain

import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class Title : FreeTextField(
    Fields.TITLE,
    "Tytul ogloszenia",
    isRequired = false,
    validationRules = listOf(
        ValidationRule(ValueValidator.Validators.MAX_LENGHT, 70),
        ValidationRule(ValueValidator.Validators.MIN_LENGHT, 2),
        ValidationRule(ValueValidator.Validators.DISALLOW_EMAIL),
        ValidationRule(ValueValidator.Validators.DISALLOW_WWW),
    )
)
