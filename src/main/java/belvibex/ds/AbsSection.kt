package belvibex.ds

import belvibex.ds.widgets.Widget

/**
 * A section drawn by its own view (getView), which holds the views of the widgets added to it; subclasses answer
 * which widgets they hold.
 */
abstract class AbsSection : Section {
    override fun addWidget(widget: Widget) = getView().addView(widget.getView())

    override fun addWidget(widget: Widget, index: Int) = getView().addView(widget.getView(), index)

    override fun removeWidget(widget: Widget) = getView().removeView(widget.getView())

    override fun removeWidget(index: Int) = getView().removeViewAt(index)

    override fun removeWidget(widgetId: String) {
        getWidget<Widget>(widgetId)?.let(::removeWidget)
    }

    override fun replaceWidget(widgetId: String, widget: Widget) {
        val index = indexOf(widgetId)
        if (index >= 0) {
            removeWidget(index)
            addWidget(widget, index)
        }
    }

    override fun clear() = getWidgets().forEach(::removeWidget)
}
