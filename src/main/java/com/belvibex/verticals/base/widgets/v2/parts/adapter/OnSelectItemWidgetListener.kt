package com.belvibex.verticals.base.widgets.v2.parts.adapter

import com.belvibex.verticals.cars.search.view.fragments.FieldView

/** The checked rows of [MultipleFieldsAdapter], after each click. */
interface OnSelectItemWidgetListener {
    fun onSelectItem(selectedItems: List<FieldView>)
}
