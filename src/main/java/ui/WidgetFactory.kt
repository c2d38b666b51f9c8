/*
 * Defines how a filter's view is built and how a filter value becomes its selection string. build
 * returns a FilterView and reports picks, clears and optional clicks through the callbacks;
 * buildSelectedValue encodes each value by its kind.
 */
package ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import data.CheckboxFilterValue
import data.Filter
import data.FilterValue
import data.InputFilterValue
import data.LocationFilterValue
import data.RangeFilterValue
import data.SelectFilterValue
import ui.homepage.FilterView

interface WidgetFactory {
    fun build(
        context: Context,
        fm: FragmentManager,
        filter: Filter,
        value: FilterValue?,
        selectedValue: FilterValue? = null,
        onValueSelected: (Filter, FilterValue) -> Unit,
        onFilterCleared: (Filter) -> Unit,
        onClick: ((Filter) -> Unit)? = null,
    ): FilterView

    fun buildSelectedValue(value: FilterValue?): String {
        // A range with from 5 and no upper bound gives "5;" and one with neither gives ";"; a
        // checkbox gives "1" or "0"; null or an unlisted kind gives an empty string.
        return when (value) {
            is CheckboxFilterValue -> if (value.value) "1" else "0"
            is InputFilterValue -> value.value
            is RangeFilterValue ->
                "${value.from ?: ""};${value.to ?: ""}"
            is SelectFilterValue -> buildSelectedWidgetValue(value)
            is LocationFilterValue -> value.name
            else -> ""
        }
    }

    private fun buildSelectedWidgetValue(value: SelectFilterValue): String {
        // A single option gives its name whether selected or not. Otherwise the selected names
        // are joined by ';', so A and C give "A;C".
        return if (value.values.size == 1) {
            value.values.first().name
        } else {
            value.values.filter { it.isSelected }.joinToString(";") { it.name }
        }
    }
}
