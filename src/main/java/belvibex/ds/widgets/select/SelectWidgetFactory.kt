/*
 * Builds a SelectWidget from named arguments, with defaults for hint, title, single selection, a
 * validator that always accepts and no listener, then attaches the optional selection listener.
 */
package belvibex.ds.widgets.select

import android.content.Context
import androidx.fragment.app.FragmentManager
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

object SelectWidgetFactory {
    @JvmStatic
    fun build(
        context: Context,
        widgetId: String,
        required: Boolean,
        hint: String = "",
        title: String = "",
        fm: FragmentManager,
        isMultiSelect: Boolean = false,
        validator: (Widget, List<WidgetEntry>) -> Boolean = { _, _ -> true },
        valueSelectedListener: ((Widget, List<WidgetEntry>, Widget.State, Boolean) -> Unit)? = null
    ) = SelectWidget(
        widgetId,
        required,
        hint,
        title,
        fm,
        validator,
        isMultiSelect,
        context
    ).apply {
        // Assigned after construction because the SelectWidget constructor call takes no listener;
        // a null argument is stored as-is.
        onValueSelectedListener = valueSelectedListener
    }
}
