package com.belvibex.verticals.base.widgets.v2.parts

import com.belvibex.verticals.cars.search.view.fragments.FieldView

/** Receives the part type applied in the part types dialog. */
interface PartTypesBaseWidgetSubmitListener {
    fun onSubmit(selectedItem: FieldView)
}
