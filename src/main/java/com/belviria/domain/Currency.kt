/*
 * Required select field for the currency, id Fields.CURRENCY, whose single REQUIRED rule matches
 * isRequired = true.
 */
package com.belviria.domain

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator

class Currency: SelectField(
    id = Fields.CURRENCY,
    title = "Waluta",
    isRequired = true,
    validationRules = listOf(
        ValidationRule(ValueValidator.Validators.REQUIRED)
    )
)
