package belvibex.ds.widgets.checkbox

import android.content.Context

/**
 * Builds a form checkbox; with hasSelect it shows as a switch.
 */
object CheckboxFactory {

    @JvmStatic
    fun build(
        context: Context,
        id: String,
        isRequired: Boolean,
        hasSelect: Boolean = false,
        title: String = "",
        isChecked: Boolean = false
    ): CheckboxWidget = CheckboxWidget(
        widgetId = id,
        required = isRequired,
        showSwitch = hasSelect,
        isChecked = isChecked,
        text = title,
        context = context
    )
}
