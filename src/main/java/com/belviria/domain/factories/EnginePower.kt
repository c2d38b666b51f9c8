package com.belviria.domain.factories

import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.Fields

/**
 * Engine power field shown as a select field when values are available.
 */
internal class EnginePower(
    isRequired: Boolean,
    validationRules: List<ValidationRule>
) : SelectField(id = Fields.ENGINE_POWER, title = "Moc", isRequired = isRequired, validationRules = validationRules)
