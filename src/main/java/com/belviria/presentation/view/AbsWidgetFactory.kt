/*
 * Abstract base for widget factories: subclasses turn a Field, a WidgetSpec, an id with entries,
 * or fixed field kinds into a Widget, and may return null. It also holds public, nullable callback
 * slots that callers assign and subclasses can read when they build widgets. Each slot defaults to
 * null, so any code that calls one must check it first.
 */
package com.belviria.presentation.view

import com.belviria.domain.entities.Field
import com.belviria.presentation.view.form.WidgetSpec
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import java.util.Calendar

abstract class AbsWidgetFactory {

    var freeTextListener: ((Widget, WidgetEntry, Widget.State) -> Unit)? = null

    var selectTreeListener: ((Widget, WidgetEntryNode, Widget.State) -> Unit)? = null

    var selectListener: ((Widget, List<WidgetEntry>, Widget.State, Boolean) -> Unit)? = null

    var dateListener: ((widget: Widget, date: Calendar?) -> Unit)? = null

    var clickListener: ((widget: Widget) -> Unit)? = null

    var clearListener: ((widget: Widget) -> Unit)? = null

    var checkboxListener: ((widget: Widget, checked: Boolean) -> Unit)? = null

    var doneTextListener: ((widget: Widget, state: Widget.State) -> Unit)? = null

    var trackListener: ((widget: Widget, state: Widget.State) -> Unit)? = null

    var preFillListener: ((value: String) -> Unit)? = null

    /**
     * Two createWidget overloads differ only by input type: a domain Field or a presentation
     * WidgetSpec.
     */
    abstract fun createWidget(field: Field): Widget?

    abstract fun create(id: String, values: List<WidgetEntry>): Widget?

    abstract fun createVin(): Widget?

    abstract fun createDamaged(): Widget?

    abstract fun createMileage(isNewCar: Boolean): Widget?

    abstract fun createWidget(widgetData: WidgetSpec): Widget?

    abstract fun createEngineCapacity(): Widget?

    abstract fun createVin(carYear: Int, categoryId: Int, isNewCar: Boolean): Widget?
}
