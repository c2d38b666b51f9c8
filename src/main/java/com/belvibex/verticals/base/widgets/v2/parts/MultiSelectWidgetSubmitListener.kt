package com.belvibex.verticals.base.widgets.v2.parts

import com.belvibex.verticals.cars.search.view.fragments.FieldView

/** Receives the options applied in a multi-select widget's selection dialog. */
interface MultiSelectWidgetSubmitListener {
    fun onSubmit(selectedItems: List<FieldView>, multiSelectWidget: MultiSelectBaseWidget)
}
