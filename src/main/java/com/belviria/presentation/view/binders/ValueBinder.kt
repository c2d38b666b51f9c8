package com.belviria.presentation.view.binders

import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.checkbox.CheckboxWidget
import belvibex.ds.widgets.select.SelectWidget
import com.belviria.domain.BooleanValue
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.presentation.viewmodel.mappers.ValueMapper

/**
 * Shows a stored value in its widget: one entry, the chosen entries of a select, or a checkbox
 * state. Other value kinds leave the widget as it is.
 */
class ValueBinder {

    fun bind(widget: Widget, value: Value<*>) {
        when (value) {
            is SingleValue -> widget.setValue(ValueMapper.mapToWidgetEntry(value))
            is MultiValue -> {
                val entries = ValueMapper.mapToWidgetEntries(value)
                (widget as? SelectWidget)?.setSelectedValue(entries) ?: entries.forEach { widget.setValue(it) }
            }
            is BooleanValue -> (widget as? CheckboxWidget)?.setChecked(value.value)
        }
    }
}
