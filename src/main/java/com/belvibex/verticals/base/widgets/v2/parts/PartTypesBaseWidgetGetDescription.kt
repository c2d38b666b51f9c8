/*
 * Maps a FieldView to its label, which serves as its description text.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import com.belvibex.verticals.cars.search.view.fragments.FieldView

internal object PartTypesBaseWidgetGetDescription : (FieldView) -> CharSequence {
        override fun invoke(it: FieldView) = it.label
}
