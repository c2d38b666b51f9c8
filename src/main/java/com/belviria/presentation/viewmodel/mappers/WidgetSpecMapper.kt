package com.belviria.presentation.viewmodel.mappers

import com.belviria.domain.entities.Field
import com.belviria.domain.validators.ValueValidator
import com.belviria.presentation.view.form.WidgetSpec
import javax.inject.Inject

/**
 * Turns a domain field into the spec a widget is built from; the field's rules become its
 * validator and its value the widget's initial value.
 */
class WidgetSpecMapper @Inject constructor() {

    fun map(field: Field): WidgetSpec =
        WidgetSpec(
            id = field.id,
            type = field.type,
            title = field.title,
            isRequired = field.isRequired,
            suffix = field.suffix
        ).apply {
            initialValue = field.value
            validator = ValueValidator(field.validationRules)
        }
}
