/*
 * Declares the required imported-vehicle select field under Fields.IMPORTED, with one REQUIRED
 * validation rule.
 */
package com.belviria.domain

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class Imported() : SelectField(id = Fields.IMPORTED, title = "Pojazd importowany", isRequired = true, validationRules = listOf(
    ValidationRule(ValueValidator.Validators.REQUIRED)
))
