/*
 * A widget state listener that ignores every widget and state change it receives.
 */
package com.belviria.presentation.view.post

import belvibex.ds.widgets.Widget

internal object DoneTextWidgetListener : (Widget, Widget.State) -> Unit {

    override fun invoke(
        widget: Widget,
        state: Widget.State
    ) {
        /* Nothing to do */
    }
}
