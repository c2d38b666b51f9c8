package com.belviria.domain.factories

import com.belviria.domain.entities.Field
import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.utils.Fields
import com.belviria.domain.validators.ValueValidator.Validators
import javax.inject.Inject

internal class EnginePowerFactory @Inject constructor() {

    /**
     * With no values, the power is typed freely.
     */
    fun create() = create(false)

    /**
     * When values exist, EnginePower, a select field, needs only presence.
     */
    fun create(hasValues: Boolean): Field = if (hasValues) {
        EnginePower(
            isRequired = true,
            validationRules = listOf(
                ValidationRule(
                    validator = Validators.REQUIRED
                )
            )
        )
    } else {
        // Free text must be a number from 1 to 1500 with at most 4 characters, and no unit is
        // shown. "KM" is only the appendix.
        FreeTextField(
            key = Fields.ENGINE_POWER,
            label = "Moc",
            appendix = "KM",
            isRequired = true,
            validationRules = listOf(
                ValidationRule(
                    validator = Validators.REQUIRED
                ),
                ValidationRule(
                    validator = Validators.NUMBER
                ),
                ValidationRule(
                    validator = Validators.MAX_LENGHT,
                    intParam = 4
                ),
                ValidationRule(
                    validator = Validators.MIN,
                    intParam = 1
                ),
                ValidationRule(
                    validator = Validators.MAX,
                    intParam = 1500
                )
            )
        )
    }
}
