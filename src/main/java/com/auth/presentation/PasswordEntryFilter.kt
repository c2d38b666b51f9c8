/*
 * Password entry filter that accepts every widget and entry by returning true.
 */
package com.auth.presentation

import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

private object PasswordEntryFilter : ((Widget, WidgetEntry) -> Boolean) {
    override fun invoke(widget: Widget, entry: WidgetEntry): Boolean = true
}
