/*
 * Builds a DateWidget from plain arguments, wires dateListener in as its value listener and
 * applies a DateWidgetRule only when one is given.
 */
package belvibex.ds.widgets.date

import android.content.Context

import androidx.fragment.app.FragmentManager

import belvibex.ds.widgets.Widget

import java.util.Calendar

object DateWidgetFactory {

    fun build(
        context: Context,
        widgetId: String,
        hint: String,
        required: Boolean,
        fm: FragmentManager,
        validator: (Calendar) -> Boolean = { true },
        dateFormatter: ((Calendar) -> String)?,
        dateListener: ((Widget, Calendar?) -> Unit)? = null,
        dateWidgetRule: DateWidgetRule? = null
    ): DateWidget {
        // dateFormatter has no default here, so callers must pass it. Passing null makes the
        // widget use its built-in pattern.
        val widget = DateWidget(
            widgetId = widgetId,
            hint = hint,
            required = required,
            fm = fm,
            dateFormatter = dateFormatter,
            validator = validator,
            context = context
        ).apply {
            onValueSelectedListener = dateListener
        }

        dateWidgetRule?.let {
            widget.setWidgetRule(it)
        }

        return widget
    }
}
