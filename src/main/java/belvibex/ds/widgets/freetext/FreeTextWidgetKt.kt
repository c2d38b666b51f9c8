/*
 * Short names for the free-text widget's callback types; the formatter and change-listener aliases
 * are nullable function types, but the validator is not.
 */
package belvibex.ds.widgets.freetext

import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

typealias ValidationStrategy = FreeTextWidget.ValidationStrategy
typealias ValueFormatter = ((String) -> String)?
typealias WidgetValidator = ((Widget, WidgetEntry) -> Boolean)
typealias WidgetValueChangeListener = ((Widget, WidgetEntry, Widget.State) -> Unit)?
