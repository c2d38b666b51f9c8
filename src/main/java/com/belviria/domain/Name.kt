/*
 * Declares the optional free-text name field under Fields.NAME, with length and content validation
 * rules.
 */
package com.belviria.domain

import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

/**
 * The rules allow 2 to 100 characters, using MIN_LENGHT and MAX_LENGHT, and use DISALLOW_EMAIL and
 * DISALLOW_WWW to reject email and web text.
 */
class Name : FreeTextField(
    id = Fields.NAME, title = "Twoje imię", isRequired = false, validationRules = listOf(
        ValidationRule(ValueValidator.Validators.MAX_LENGHT, 100),
        ValidationRule(ValueValidator.Validators.MIN_LENGHT, 2),
        ValidationRule(ValueValidator.Validators.DISALLOW_EMAIL),
        ValidationRule(ValueValidator.Validators.DISALLOW_WWW)
    )
)
