/*
 * Holds a select widget and its entries, and replaces the widget's values with them when run is
 * called.
 */
package com.belviria.presentation.view.post

import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.select.SelectWidget

internal class SetSelectValuesTask(private val widget: SelectWidget,
                                   private val values: List<WidgetEntry>) {

    fun run(){
        widget.setValues(values)
    }

}
