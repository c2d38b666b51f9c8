/*
 * Builds the editing view for one search filter according to its input type and wraps it in a
 * FilterView that carries the filter id. build turns the current selection into one ";"-joined
 * string of Value.toString() results, and each private creator reads that string to set the
 * widget's starting state. When the user changes a widget, the creator reports the new string or
 * ids to SearchProvider.searchTracking with the source "grouped_filters" and passes them back as
 * strings. build then rebuilds Values with Value.fromString before calling onValueSelected.
 * Clearing a widget calls only onFilterCleared and sends nothing to tracking.
 */
package com.prinevan.groupedfilters

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.InputType
import com.belvibex.domain.model.search.Value
import com.daltatix.filters.di.SearchProvider
import nexus.widgets.CheckboxWidget
import nexus.widgets.InputWidget
import nexus.widgets.ListItem
import nexus.widgets.RangeWidget
import nexus.widgets.checkboxGroup.CheckboxGroupWidget
import nexus.widgets.radioButton.RadioButtonsWidget

class WidgetFactory {
    /**
     * Each choice is keyed by the Value's string form and labelled with its name. associate keeps
     * the last pair for a repeated key, so two Values with the same string form become a single
     * choice. The result keeps the list's order, which sets the order of the list widgets' items.
     */
    private fun List<Value>.asMap(): Map<String, String> {
        return associate { value ->
            value.toString() to value.name
        }
    }

    /**
     * Checkbox state is stored as the strings "1" and "0". The box starts checked only when the
     * joined selection is exactly "1". A null selection, "0", or "1;1" from two selected Values
     * all start unchecked. Each toggle sends "1" or "0" to both tracking and onChange.
     */
    private fun createCheckboxWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View =
        CheckboxWidget.Builder.build(
            context = context,
            widgetId = filter.id,
            label = filter.label,
            isChecked = selectedValue == "1",
            onChange = { widget, isChecked ->
                Log.d("Checkbox", "Checkbox {${widget.id}}: $isChecked")
                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    if (isChecked) "1" else "0",
                    "grouped_filters"
                )
                onChange(if (isChecked) "1" else "0")
            },
            onClear = {
                onClear()
                Log.d("Checkbox", "Checkbox {${it.id}}")
            }
        ).apply {
            // Every creator tags its view with the filter id, so each built view carries the id of
            // its filter.
            tag = filter.id
        }

    /**
     * A null selection starts the field empty. The hint is always empty. Each value the user sets
     * is tracked and passed on unchanged, and build wraps it as a single Value.
     */
    private fun createInputWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View =
        InputWidget.Builder.build(
            context = context,
            widgetId = filter.id,
            hint = "",
            value = selectedValue.orEmpty(),
            label = filter.label,
            onValueSet = { widget, value ->
                Log.d("Input", "Input {${widget.id}} value: $value")
                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    value,
                    "grouped_filters"
                )
                onChange(value)
            },
            onClear = { _ ->
                Log.d("Input", "Input cleared")
                onClear()
            }
        ).apply {
            tag = filter.id
        }

    /**
     * Multi-select marks items as selected from the joined selection string. It reports the user's
     * picks as a list of ids.
     */
    private fun createMultiSelectWidgetWithValue(
        filter: Filter,
        choices: Map<String, String>,
        activity: FragmentActivity,
        selectedValue: String,
        onSelected: (List<String>) -> Unit,
        onCanceled: () -> Unit,
        onClear: () -> Unit
    ): View {
        // Items follow the order of the choices map. For example, with choices a, b, c and the
        // selection "a;c", items a and c start selected and b does not.
        val listValues = mutableListOf<ListItem>()
        // A key is marked selected when it equals one element of the ";"-joined selection string,
        // an exact element match rather than a substring.
        choices.forEach { (key, value) ->
            if (selectedValue.split(";").contains(key)) {
                listValues.add(
                    ListItem(
                        id = key,
                        label = value,
                        selected = true
                    )
                )
            } else {
                listValues.add(
                    ListItem(
                        id = key,
                        label = value,
                        selected = false
                    )
                )
            }
        }
        // The widget returns the picked items. Their ids are joined for tracking: picking "3" and
        // "7" tracks "3, 7" and then calls onSelected with ["3", "7"]. With no picks, an empty
        // string is tracked and onSelected gets an empty list.
        return CheckboxGroupWidget.Builder.build(
            activity = activity,
            widgetId = filter.id,
            label = filter.label,
            values = listValues,
            onSelected = { values ->
                var result = ""
                values.forEach {
                    // Ids are joined with ", " and split again on the same separator, so an id
                    // containing ", " comes back as two entries. An empty selection yields an
                    // empty list.
                    if (result.isNotEmpty()) {
                        result += ", "
                    }
                    result += it.id
                }
                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    result,
                    "grouped_filters"
                )
                onSelected(if (result.isEmpty()) emptyList() else result.split(", "))
                Log.d("Checkbox Group", "Checkbox Group: {${values.size}}")
            },
            onClear = { _ ->
                Log.d("Checkbox Group", "Checkbox Group cleared")
                onClear()
            }
        ).apply {
            tag = filter.id
        }
    }

    /**
     * The range is handled as one opaque string. The joined selection (empty if null) is its
     * starting value, and whatever string the widget selects is tracked and passed on unchanged.
     * build turns it into one Value, so a range is stored as a single Value.
     */
    private fun createRangeWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View =
        RangeWidget.Builder.build(
            context = context,
            widgetId = filter.id,
            label = filter.label,
            value = selectedValue.orEmpty(),
            onSelect = { widget, value ->
                Log.d("Range", "Range {${widget.id}}: $value")
                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    value,
                    "grouped_filters"
                )
                onChange(value)
            },
            onClear = {
                Log.d("Range", "Range cleared")
                onClear()
            }
        ).apply {
            tag = filter.id
        }

    /**
     * Single-select marks its starting items the same way as multi-select. The radio widget
     * reports one chosen item.
     */
    private fun createSingleSelectWidgetWithValue(
        filter: Filter,
        choices: Map<String, String>,
        activity: FragmentActivity,
        selectedValue: String,
        onSelected: (List<String>) -> Unit,
        onCanceled: () -> Unit,
        onClear: () -> Unit
    ): View {
        val listValues = mutableListOf<ListItem>()
        // Same exact-element rule as the multi-select widget: a key counts as selected if it
        // equals one element of the ";"-joined string.
        choices.forEach { (key, value) ->
            if (selectedValue.split(";").contains(key)) {
                listValues.add(
                    ListItem(
                        id = key,
                        label = value,
                        selected = true
                    )
                )
            } else {
                listValues.add(
                    ListItem(
                        id = key,
                        label = value,
                        selected = false
                    )
                )
            }
        }
        // Tracking records only the chosen id. onSelected gets a one-element list, so build always
        // hands onValueSelected exactly one Value for this type.
        return RadioButtonsWidget.Builder.build(
            activity = activity,
            widgetId = filter.id,
            label = filter.label,
            values = listValues,
            onSelected = { value ->
                Log.d("Select", "Select {${value.id}}")
                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    value.id,
                    "grouped_filters"
                )
                onSelected(listOf(value.id))
            },
            onClear = { _ ->
                Log.d("Select", "Select cleared")
                onClear()
            }
        ).apply {
            tag = filter.id
        }
    }

    /**
     * Returns the widget for filter.inputType wrapped in a FilterView. values supplies the choices
     * for the select and location types. selectedValue seeds every widget and defaults to no
     * selection, which gives an empty joined string. onCanceled may be null, and the select
     * branches then wrap a call that does nothing.
     */
    fun build(
        activity: FragmentActivity,
        filter: Filter,
        values: List<Value>,
        selectedValue: List<Value> = emptyList(),
        onValueSelected: (Filter, List<Value>) -> Unit,
        onFilterCleared: (Filter) -> Unit,
        onCanceled: ((Filter) -> Unit)? = null
    ): FilterView =
        FilterView(
            view = when (filter.inputType) {
                // Branch order matters here. This branch compares inputType by equality with
                // InputType.Select(false), so only a Select equal to that value gets radio
                // buttons. Every other Select instance falls through to the is-check below and
                // gets the checkbox group, as does Location. If the two branches were swapped,
                // every Select would match the is-check first and the radio-button branch could
                // never run.
                InputType.Select(false) -> createSingleSelectWidgetWithValue(
                    filter = filter,
                    choices = values.asMap(),
                    activity = activity,
                    selectedValue = selectedValue.joinToString(";") { it.toString() },
                    onSelected = {
                        onValueSelected(filter, it.map { Value.fromString(it) })
                    },
                    onClear = { onFilterCleared(filter) },
                    onCanceled = { onCanceled?.invoke(filter) }
                )

                is InputType.Select,
                InputType.Location -> createMultiSelectWidgetWithValue(
                    filter = filter,
                    choices = values.asMap(),
                    activity = activity,
                    selectedValue = selectedValue.joinToString(";") { it.toString() },
                    onSelected = {
                        onValueSelected(filter, it.map { Value.fromString(it) })
                    },
                    onClear = { onFilterCleared(filter) },
                    onCanceled = { onCanceled?.invoke(filter) }
                )

                is InputType.Range -> createRangeWidgetWithValue(
                    context = activity,
                    filter = filter,
                    selectedValue = selectedValue.joinToString(";") { it.toString() },
                    onChange = {
                        onValueSelected(filter, listOf(Value.fromString(it)))
                    },
                    onClear = { onFilterCleared(filter) }
                )

                is InputType.TextInput -> createInputWidgetWithValue(
                    context = activity,
                    filter = filter,
                    selectedValue = selectedValue.joinToString(";") { it.toString() },
                    onChange = {
                        onValueSelected(filter, listOf(Value.fromString(it)))
                    },
                    onClear = { onFilterCleared(filter) }
                )

                is InputType.Checkbox -> createCheckboxWidgetWithValue(
                    context = activity,
                    filter = filter,
                    selectedValue = selectedValue.joinToString(";") { it.toString() },
                    onChange = {
                        onValueSelected(filter, listOf(Value.fromString(it)))
                    },
                    onClear = { onFilterCleared(filter) }
                )
            },
            id = filter.id
        )
}
