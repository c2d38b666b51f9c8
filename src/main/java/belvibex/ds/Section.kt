package belvibex.ds

import android.view.ViewGroup
import belvibex.ds.widgets.Widget

/**
 * A block of the posting form that holds form widgets in order and checks them together.
 */
interface Section {
    fun addWidget(widget: Widget)

    fun addWidget(widget: Widget, index: Int)

    fun removeWidget(widget: Widget)

    fun removeWidget(index: Int)

    fun removeWidget(widgetId: String)

    fun replaceWidget(widgetId: String, widget: Widget)

    fun <T> getWidget(id: String): T?

    fun getWidgets(): List<Widget>

    /** The position of the widget with this id, or -1. */
    fun indexOf(id: String): Int

    fun isValid(): Boolean

    fun isWidgetAddedToSection(widgetId: String): Boolean

    fun clear()

    fun getView(): ViewGroup
}
