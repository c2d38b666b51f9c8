/*
 * Extends the range input view for price with three things: focus tracking on the min and max
 * boxes, a fallback price ParameterField, and a value set from selected options.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.base.widgets.v2.utils.toCSVFormat
import com.belvibex.verticals.cars.search.view.fragments.FieldView

class PriceSelectWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RangeInputCarPartsBaseView(context, attrs, defStyleAttr) {

    /**
     * Holds the last focus state reported by either edit text, through the shared focusListener.
     */
    var hasFocus: Boolean = false
    private val focusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            this.hasFocus = hasFocus
        }

    init {
        etRangeMin.onFocusChangeListener = focusListener
        etRangeMax.onFocusChangeListener = focusListener
    }

    companion object {

        const val KEY_PARAM_NAME = "filter_float_price"

        fun acquireOrCreateParameterField(
            field: ParameterField?,
            price: FilterFacets.Facets.Price,
        ): ParameterField {
            // An existing field is returned unchanged. Otherwise a new one is built from
            // price.type (passed twice), price.label and an empty string.
            return field ?: ValueParameterField(price.type, price.type, price.label, "")
        }
    }

    fun setPriceValue(filterViewOptions: List<FieldView>) {
        // Sets value to the options joined by toCSVFormat.
        value = filterViewOptions.toCSVFormat()
    }
}
