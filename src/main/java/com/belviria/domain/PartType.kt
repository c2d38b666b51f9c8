/*
 * Declares a select-tree field under Fields.SELECTTREE whose selected nodes are wrapped in
 * SelectTreeValues.
 */
package com.belviria.domain

import com.belviria.domain.entities.SelectTreeField
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

/**
 * With no argument, the field starts from an empty node list, wrapped as SelectTreeValues.
 */
class PartType(value: List<WidgetEntryNode> = listOf()) : SelectTreeField(
    id = Fields.SELECTTREE, title = "Kategoria części", isRequired = false,
    validationRules = listOf(ValidationRule(ValueValidator.Validators.REQUIRED)),
    value = SelectTreeValues(value)
)
