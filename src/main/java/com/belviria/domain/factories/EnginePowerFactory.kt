/*
 * Creates the engine power form field. With hasValues true it is an EnginePower select field
 * carrying only the REQUIRED rule. Otherwise it is a required free-text field with the KM suffix
 * and REQUIRED, NUMBER, MAX_LENGHT 4, MIN 1 and MAX 1500 rules. The no-argument create gives the
 * free-text form, and both shapes use Fields.ENGINE_POWER as id.
 */
package com.belviria.domain.factories

import com.belviria.domain.entities.Field
import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.Fields
import com.belviria.domain.validators.ValueValidator.Validators
import javax.inject.Inject

class EnginePowerFactory @Inject constructor() {

    fun create() = create(false)

    fun create(hasValues: Boolean): Field = if (hasValues) {
        EnginePower(
            isRequired = true,
            validationRules = listOf(
                ValidationRule(
                    key = Validators.REQUIRED
                )
            )
        )
    } else {
        // Only this branch sets a suffix; EnginePower passes none to SelectField.
        FreeTextField(
            id = Fields.ENGINE_POWER,
            title = "Moc",
            suffix = "KM",
            isRequired = true,
            validationRules = listOf(
                ValidationRule(
                    key = Validators.REQUIRED
                ),
                ValidationRule(
                    key = Validators.NUMBER
                ),
                ValidationRule(
                    key = Validators.MAX_LENGHT,
                    value = 4
                ),
                ValidationRule(
                    key = Validators.MIN,
                    value = 1
                ),
                ValidationRule(
                    key = Validators.MAX,
                    value = 1500
                )
            )
        )
    }
}
