/*
 * Declares the required location select field under Fields.LOCATION, with one REQUIRED validation
 * rule.
 */
package com.belviria.domain

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class Location() : SelectField(id = Fields.LOCATION, title = "Wpisz miasto lub kod", isRequired = true, validationRules = listOf(
    ValidationRule(ValueValidator.Validators.REQUIRED)
))
