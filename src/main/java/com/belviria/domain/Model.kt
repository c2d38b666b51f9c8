package com.belviria.domain

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

/**
 * Required both by the flag and by an explicit REQUIRED rule.
 */
class Model() : SelectField(key = Fields.MODEL, label = "Model pojazdu", required = true, validationRules = listOf(
    ValidationRule(ValueValidator.Validators.REQUIRED)
))
