/*
 * Defines the select field under Fields.VERSION. It is marked isRequired, and its only validation
 * rule is REQUIRED.
 */
package com.belviria.domain

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class Version : SelectField(
    Fields.VERSION,
    "Wersja",
    isRequired = true,
    validationRules = listOf(
        ValidationRule(ValueValidator.Validators.REQUIRED)
    )
)
