/*
 * Creates the engine capacity form field in one of two shapes, both required, with the Cm3 suffix
 * and Fields.ENGINE_CAPACITY as id. With hasValues true it is a SelectField carrying only the
 * REQUIRED rule. Otherwise it is a FreeTextField with REQUIRED, NUMBER, MIN 400 and MAX 9000
 * rules. The no-argument create gives the free-text form.
 */
package com.belviria.domain.factories

import com.belviria.domain.entities.AbsEngineCapacityFactory
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.FreeTextField
import com.belviria.domain.entities.SelectField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.Fields
import com.belviria.domain.validators.ValueValidator.Validators

internal class EngineCapacityFactoryImpl : AbsEngineCapacityFactory() {

    override fun create() = create(false)

    /**
     * The choice rests only on hasValues: true yields the select shape, false the free-text shape,
     * so the same field key comes back either way.
     */
    override fun create(hasValues: Boolean): Field = if (hasValues) {
        SelectField(
            id = Fields.ENGINE_CAPACITY,
            title = "Pojemność skokowa",
            suffix = "Cm3",
            isRequired = true,
            validationRules = listOf(
                ValidationRule(
                    key = Validators.REQUIRED
                )
            )
        )
    } else {
        FreeTextField(
            id = Fields.ENGINE_CAPACITY,
            title = "Pojemność skokowa",
            suffix = "Cm3",
            isRequired = true,
            validationRules = listOf(
                ValidationRule(
                    key = Validators.REQUIRED
                ),
                ValidationRule(
                    key = Validators.NUMBER
                ),
                ValidationRule(
                    key = Validators.MIN,
                    value = 400
                ),
                ValidationRule(
                    key = Validators.MAX,
                    value = 9000
                )
            )
        )
    }
}
