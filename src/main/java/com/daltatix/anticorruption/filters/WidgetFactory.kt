/*
 * Turns a search Filter into an Android widget, choosing a select, range, text input or checkbox
 * widget by the filter's input type. `build` is the entry point. It joins the preselected values
 * into one ";"-separated string and hands it to the matching private builder. It also adapts the
 * caller's callbacks so that plain strings come back as `Value` lists. Every builder logs each
 * change and records a tracking click with source "home" before passing the value on. Every
 * builder also tags the view with the filter id, and `build` wraps the view in a FilterView.
 */
package com.daltatix.anticorruption.filters

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.InputType
import com.belvibex.domain.model.search.Value
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.base.utils.views.showDialogSafelyV2
import com.daltatix.filters.FilterView
import com.daltatix.filters.di.SearchProvider
import com.daltatix.filters.dialogs.DialogStrategy
import java.io.InvalidClassException
import nexus.widgets.CheckboxWidget
import nexus.widgets.InputWidget
import nexus.widgets.RangeWidget
import nexus.widgets.SelectWidget

class WidgetFactory {

    /**
     * Keys are each value's `toString()` and display texts are its `name`; if two values share a
     * `toString()`, `toMap` keeps the last one's name.
     */
    private fun asMap(values: List<Value>): Map<String, String> {
        return values.map { it.toString() to it.name }.toMap()
    }

    private fun createCheckboxWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View {
        // Only the exact string "1" counts as checked, so null, "0" or several joined values such
        // as "1;1" leave the box unchecked.
        val checked = selectedValue == "1"

        val view = CheckboxWidget.Builder.build(
            context = context,
            id = filter.id,
            text = filter.label,
            checked = checked,
            onChanged = { widget, isChecked ->
                Log.d("Checkbox", "Checkbox {${widget.id}}: $isChecked")

                val value = if (isChecked) "1" else "0"

                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    value,
                    "home"
                )

                if (isChecked) {
                    // Checking sends "1", but unchecking clears the filter instead of sending "0",
                    // even though tracking above reports "0".
                    onChange("1")
                } else {
                    onClear()
                }
            },
            onDetach = {
                onClear()
                Log.d("Checkbox", "Checkbox {${it.id}}")
            }
        )
        // The tag lets the view be matched back to its filter by id.
        view.tag = filter.id
        return view
    }

    private fun createInputWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View {
        // The visible label is empty and the filter's label is used as the hint; a null selection
        // becomes an empty field.
        val view = InputWidget.Builder.build(
            context = context,
            id = filter.id,
            label = "",
            value = selectedValue ?: "",
            hint = filter.label,
            onChanged = { widget, value ->
                Log.d("Input", "Input {${widget.id}} value: $value")

                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    value,
                    "home"
                )

                onChange(value)
            },
            onCleared = {
                Log.d("Input", "Input cleared")
                onClear()
            }
        )
        view.tag = filter.id
        return view
    }

    private fun createRangeWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View {
        // Unlike the checkbox, the range reports only new values through `onChanged`; clearing
        // happens only on detach.
        val view = RangeWidget.Builder.build(
            context = context,
            id = filter.id,
            label = filter.label,
            value = selectedValue ?: "",
            onChanged = { widget, value ->
                Log.d("Range", "Range {${widget.id}}: $value")

                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    value,
                    "home"
                )

                onChange(value)
            },
            onDetach = {
                Log.d("Range", "Range cleared")
                onClear()
            }
        )
        view.tag = filter.id
        return view
    }

    private fun createSelectWidgetWithValue(
        filter: Filter,
        choices: Map<String, String>,
        context: Context,
        selectedValue: String?,
        onSelected: (List<String>) -> Unit,
        onCanceled: () -> Unit,
        onClear: () -> Unit
    ): View {
        // Holds the selection in ";"-separated form. It is captured by both the click and detach
        // lambdas, so each reopened dialog starts from the last choice, and detach resets it.
        var currentSelection = selectedValue ?: ""
        // The widget's value starts empty while the summary shows the decoded names of the
        // preselected values, joined with ", ".
        val view = SelectWidget.Builder.build(
            context = context,
            id = filter.id,
            label = filter.label,
            value = "",
            summary = decodeSelectValue(selectedValue ?: "", ";"),
            onClick = {
                Log.d("Select", "Select {${it.id}}")

                val id = it.value.replace(",", ";")

                SearchProvider.searchTracking.trackWidgetFilterClick(
                    filter,
                    id,
                    "home"
                )

                val dialog = DialogStrategy.openDialog(
                    filter.inputType == InputType.Select(true),
                    mapFilterToValueParameterField(filter.id, filter.label, choices, currentSelection),
                    { selected ->
                        val widget = it as SelectWidget

                        // Single-select result: the widget shows the chosen value's name while the
                        // raw string is kept as the current selection.
                        widget.setValue(Value.fromString(selected).name)
                        currentSelection = selected

                        onSelected(listOf(selected))
                    },
                    { selected ->
                        val widget = it as SelectWidget

                        // Multi-select result arrives comma-separated. The widget shows the
                        // decoded names, the selection is stored with ";" for the next dialog, and
                        // the caller receives the pieces split on ", ".
                        widget.setValue(decodeSelectValue(selected, ","))
                        currentSelection = selected.replace(",", ";")

                        onSelected(selected.split(", "))
                    },
                    onCanceled
                )

                if (context is FragmentActivity) {
                    // Dialogs need a FragmentActivity; with any other context nothing is shown and
                    // the failure is only logged.
                    context.showDialogSafelyV2(dialog, "FilterableSingleDialogFragment")
                } else {
                    logEventFailing()
                }
            },
            onDetach = {
                Log.d("Select", "Select cleared")
                currentSelection = ""

                onClear()
            }
        )
        view.tag = filter.id
        return view
    }

    /**
     * Splits on the given token, turns each piece into its `Value` name, trims it and joins the
     * names with ", ". For example, "a;b" with ";" gives "nameA, nameB". Because the accumulator
     * starts empty, empty names at the front are dropped without a leading separator.
     */
    internal fun decodeSelectValue(value: String, splitToken: String): String {
        return value.split(splitToken)
            .map { Value.fromString(it).name.trim() }
            .fold("") { acc, word ->
                if (acc == "") word
                else acc + ", " + word
            }
    }

    /**
     * Throwing and catching at once hands `Logger.logException` an exception whose stack trace
     * points here.
     */
    internal fun logEventFailing() {
        try {
            throw InvalidClassException("Context is not Fragment Activity")
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    internal fun mapFilterToValueParameterField(
        id: String,
        label: String,
        choices: Map<String, String>,
        value: String
    ): ValueParameterField {
        // Destination map that keeps the choices in their original insertion order.
        val allParameterNameValues = LinkedHashMap<String, String>()

        // Copies the choices into a sized LinkedHashMap, and `toMap(allParameterNameValues)` then
        // copies them into the destination in the same order.
        LinkedHashMap<String, String>(choices.size).apply {
            choices.forEach { (key, value) -> put(key, value) }
        }.toMap(allParameterNameValues)

        return ValueParameterField(id, id, label, "").apply {
            isVisible = true
            isMultiselect = false

            values.vals = allParameterNameValues
            // The key list is built from the same map, so keys line up with `vals` order.
            values.keys = ArrayList(allParameterNameValues.keys)

            // Normalises "; " to ";" so a stored selection matches the ";" form used elsewhere.
            setValue(value.replace(oldValue = "; ", newValue = ";"))
        }
    }

    fun build(
        context: Context,
        filter: Filter,
        values: List<Value>,
        selectedValue: List<Value> = emptyList(),
        onValueSelected: (filter: Filter, value: List<Value>) -> Unit,
        onFilterCleared: (Filter) -> Unit,
        onCanceled: ((filter: Filter) -> Unit)? = null,
    ): FilterView {
        // Every Select variant goes to the select widget, whatever its flag. Location is matched
        // by equality rather than by type.
        val view = when (filter.inputType) {
            is InputType.Select, InputType.Location -> {
                // Each string the dialog returns is turned back into a `Value`, one per selected
                // item.
                createSelectWidgetWithValue(
                    filter,
                    asMap(values),
                    context,
                    selectedValue.joinToString(";") { it.toString() },
                    onSelected = { selected ->
                        onValueSelected(filter, selected.map { Value.fromString(it) })
                    },
                    onCanceled = {
                        onCanceled?.invoke(filter)
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }

            is InputType.Range -> {
                // Range, text input and checkbox report a single string, which is wrapped in a
                // one-element list.
                createRangeWidgetWithValue(
                    context,
                    filter,
                    selectedValue.joinToString(";") { it.toString() },
                    onChange = { selected ->
                        onValueSelected(filter, listOf(Value.fromString(selected)))
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }

            is InputType.TextInput -> {
                createInputWidgetWithValue(
                    context,
                    filter,
                    selectedValue.joinToString(";") { it.toString() },
                    onChange = { selected ->
                        onValueSelected(filter, listOf(Value.fromString(selected)))
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }

            is InputType.Checkbox -> {
                createCheckboxWidgetWithValue(
                    context,
                    filter,
                    selectedValue.joinToString(";") { it.toString() },
                    onChange = { selected ->
                        onValueSelected(filter, listOf(Value.fromString(selected)))
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }
        }

        // Pairs the built view with the filter id so the caller can identify it.
        return FilterView(view, filter.id)
    }

}
