/*
 * Turns search filters into Android widget views and wraps each one in a FilterView marked with
 * its section type. build picks a widget builder from the filter's InputType and passes it the
 * selected Values joined into one string. The widget's callbacks turn user input back into Value
 * objects with Value.fromString and report it through onValueSelected or onFilterCleared, sending
 * a tracking event through SearchProvider.searchTracking on the way. buildGroupedFilter does the
 * same for grouped filters, using a select widget that shows a counter. The only state a widget
 * keeps is the current selection that each select widget holds in its own closure.
 */
package com.prinevan

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prinevan.mapper.WidgetFactoryValueSelectedMapper
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.GroupedFilter
import com.belvibex.domain.model.search.InputType
import com.belvibex.domain.model.search.Value
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.base.utils.views.showDialogSafelyV2
import com.daltatix.filters.di.SearchProvider
import com.daltatix.filters.dialogs.DialogStrategy
import nexus.Widget
import nexus.widgets.CheckboxWidget
import nexus.widgets.InputWidget
import nexus.widgets.RangeWidget
import nexus.widgets.SelectWidget

class WidgetFactory {

    /**
     * Used only to turn the checkbox filter's selected Values into the "1"-or-other string that
     * the checkbox builder compares.
     */
    private val mapper = WidgetFactoryValueSelectedMapper()

    /**
     * Keys are Value.toString() and entries are display names, kept in list order by associate; if
     * two values give the same key, the last one wins.
     */
    private fun List<Value>.asMap() = associate { value -> value.toString() to value.name }

    private fun createSelectWidgetWithValue(
        filter: Filter,
        choices: Map<String, String>,
        activity: FragmentActivity,
        selectedValue: String?,
        onSelected: (List<String>) -> Unit,
        onCanceled: () -> Unit,
        onClear: () -> Unit,
    ): View {
        // The widget shows names, not keys, so the ';'-joined keys are decoded first. Only
        // InputType.Select(true) opens the single-select dialog; every other Select variant opens
        // the multi-select one. Either confirm listener updates both the widget text and the
        // captured 'currentValue', so reopening the dialog preselects the last choice.
        var currentValue = selectedValue.orEmpty()
        val widget = SelectWidget.Builder.build(
            context = activity,
            id = filter.id,
            label = filter.label,
            subtitle = "",
            value = decodeSelectValue(selectedValue.orEmpty(), ";"),
            onSelectWidgetClick = {
                Log.d("Select", "Select {${it.id}}")
                // currentValue: the selection as ';'-separated keys, updated when the dialog confirms
                SearchProvider.searchTracking.trackWidgetFilterClick(filter, currentValue, "advanced_search")
                val dialog = DialogStrategy.openDialog(
                    shouldShowSingleSelectDialog = filter.inputType == InputType.Select(true),
                    valueParameterField = mapFilterToValueParameterField(
                        fieldId = filter.id,
                        fieldName = filter.label,
                        values = choices,
                        value = currentValue,
                    ),
                    onSingleSelectConfirmedListener = { selectedValue ->
                        (it as SelectWidget).value = Value.fromString(selectedValue).name
                        currentValue = selectedValue
                        onSelected(listOf(selectedValue))
                    },
                    onMultiSelectConfirmedListener = { selectedValues ->
                        (it as SelectWidget).value = decodeSelectValue(selectedValues, ",")
                        currentValue = selectedValues.replace(",", ";")
                        onSelected(selectedValues.split(", "))
                    },
                    onDialogCanceledCallback = onCanceled,
                )
                activity.showDialogSafelyV2(dialog, "FilterableSingleDialogFragment")
            },
            onSelectWidgetClear = {
                Log.d("Select", "Select cleared")
                currentValue = ""
                onClear()
            },
        )
        // The plain tag holds the filter id; build later adds a separate keyed tag, so the two
        // tags coexist.
        widget.setTag(filter.id)
        return widget
    }

    private fun createGroupedFilterView(
        activity: FragmentActivity,
        categoryId: String,
        groupedFilter: GroupedFilter,
        appliedChildrenCount: Int,
        onClickListener: (List<String>) -> Unit,
        onClear: () -> Unit,
    ): View {
        // A click opens the group's children through AdvancedSearchActivity, so the activity
        // passed in must be that type or the cast throws.
        val widget = SelectWidget.Builder.build(
            context = activity,
            id = groupedFilter.id,
            label = groupedFilter.label,
            subtitle = groupedFilter.subTitle,
            onSelectWidgetClick = {
                (activity as AdvancedSearchActivity).openGroupedFilters(categoryId, groupedFilter.children)
            },
            onSelectWidgetClear = {
                Log.d("Grouped Filter", "Grouped Filter {${groupedFilter.id} cleared")
                onClear()
            },
        )
        // The badge shows how many child filters are applied, as passed in by the caller; the
        // widget never recounts it.
        widget.showCounter(appliedChildrenCount, SelectWidget.Type.POSITIVE)
        widget.setTag(groupedFilter.id)
        return widget
    }

    /**
     * Splits on the separator, maps each key to its trimmed Value name and joins the names with ",
     * ", for example keys "a;b" with separator ";" become "NameA, NameB".
     */
    internal fun decodeSelectValue(value: String, separator: String): String {
        var decodedValue = ""
        value.split(separator).forEach {
            // The first piece has no leading ", ", so no separator is left at the front or the
            // end.
            decodedValue += if (decodedValue == "") Value.fromString(it).name.trim() else ", ${Value.fromString(it).name.trim()}"
        }
        return decodedValue
    }

    /**
     * The field id is passed twice, the fourth argument is empty, and the choices and current
     * value are copied into the field the dialog reads.
     */
    internal fun mapFilterToValueParameterField(fieldId: String, fieldName: String, values: Map<String, String>, value: String) = ValueParameterField(
        fieldId,
        fieldId,
        fieldName,
        "",
    ).apply {
        isVisible = true
        isMultiselect = false
        // The copy into a LinkedHashMap keeps the choices in their original order, and the keys
        // list is built from the same map, so keys and names stay aligned.
        val vals = values.mapValues { it.value }.toMap(LinkedHashMap())
        this.values.vals = vals
        this.values.keys = ArrayList(vals.keys)
        // Spaces after the separators are dropped so the value matches the stored keys, for
        // example "a; b" becomes "a;b".
        this.setValue(value.replace("; ", ";"))
    }

    private fun createInputWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit,
    ): View {
        // The widget starts from the selected values joined with ';'; each edit is tracked and
        // then forwarded as one string, which build wraps into a single Value.
        val widget = InputWidget.Builder.build(
            context = context,
            id = filter.id,
            hint = "",
            value = selectedValue.orEmpty(),
            label = filter.label,
            onWidgetInputChanged = { widget: Widget, value: String ->
                Log.d("Input", "Input {${widget.id}} value: $value")
                SearchProvider.searchTracking.trackWidgetFilterClick(filter, value, "advanced_search")
                onChange(value)
            },
            onWidgetInputCleared = { _: Widget ->
                Log.d("Input", "Input cleared")
                onClear()
            },
        )
        widget.setTag(filter.id)
        return widget
    }

    private fun createCheckboxWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit,
    ): View {
        // The box starts checked only when the mapped value is exactly "1"; a null or any other
        // string leaves it unchecked.
        val widget = CheckboxWidget.Builder.build(context, filter.id, filter.label, selectedValue == "1", { widget, isChecked ->
            Log.d("Checkbox", "Checkbox {${widget.id}}: $isChecked")
            // Tracking records "0" when the box is unchecked, but the filter itself is cleared,
            // not set to "0".
            SearchProvider.searchTracking.trackWidgetFilterClick(filter, if (isChecked) "1" else "0", "advanced_search")
            if (isChecked) {
                onChange("1")
            } else {
                onClear()
            }
        }, {
            // The widget's clear action goes the same way as unchecking: the filter is cleared.
            onClear()
            Log.d("Checkbox", "Checkbox {${it.id}}")
        },)
        widget.setTag(filter.id)
        return widget
    }

    private fun createLocationWidgetWithValue(
        filter: Filter,
        activity: FragmentActivity,
        onSelected: (List<String>) -> Unit,
        onCanceled: () -> Unit,
        onClear: () -> Unit,
    ): View {
        // The value always starts empty, and a click opens no dialog: it tracks and reports one
        // fixed location string straight to onSelected.
        val widget = SelectWidget.Builder.build(
            context = activity,
            id = filter.id,
            label = filter.label,
            subtitle = "",
            value = "",
            onSelectWidgetClick = {
                Log.d("Location", "Location {${it.id}}")
                SearchProvider.searchTracking.trackWidgetFilterClick(filter, "dummy_location_id::dummy_location_key", "advanced_search")
                onSelected(listOf("dummy_location_id::dummy_location_key"))
            },
            onSelectWidgetClear = {
                Log.d("Location", "Select cleared")
                onClear()
            },
        )
        widget.setTag(filter.id)
        return widget
    }

    private fun createRangeWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit,
    ): View {
        // Every range change is tracked and forwarded as one raw string; build turns that string
        // into a single Value, so this code does not split it into bounds.
        val widget = RangeWidget.Builder.build(
            context = context,
            id = filter.id,
            label = filter.label,
            value = selectedValue.orEmpty(),
            onRangeWidgetValueChanged = { widget, value ->
                Log.d("Range", "Range {${widget.id}}: $value")
                SearchProvider.searchTracking.trackWidgetFilterClick(filter, value, "advanced_search")
                onChange(value)
            },
            onRangeWidgetValueCleared = {
                Log.d("Range", "Range cleared")
                onClear()
            },
        )
        widget.setTag(filter.id)
        return widget
    }
        /**
         * Range and text filters get their selection as ';'-joined strings, and checkboxes get it
         * through the mapper. Every widget's callbacks rebuild Values from strings. When
         * onCanceled is null, closing the dialog without confirming reports nothing.
         */
        fun build(
        activity: FragmentActivity,
        filter: Filter,
        values: List<Value>,
        selectedValue: List<Value> = listOf(),
        onValueSelected: (Filter, List<Value>) -> Unit,
        onFilterCleared: (Filter) -> Unit,
        onCanceled: ((Filter) -> Unit)? = null,
    ): FilterView {
        // Used as an expression with no else, so the compiler requires a branch for every
        // InputType subtype, and a new input type must get a branch here.
        val filterView = when (filter.inputType) {
            is InputType.Select -> createSelectWidgetWithValue(
                filter = filter,
                choices = values.asMap(),
                activity = activity,
                selectedValue = selectedValue.joinToString(";") { value -> value.toString() },
                onSelected = { newValues -> onValueSelected(filter, newValues.map { Value.fromString(it) }) },
                onCanceled = { onCanceled?.invoke(filter) },
                onClear = { onFilterCleared(filter) },
            )

            is InputType.Range -> createRangeWidgetWithValue(
                context = activity,
                filter = filter,
                selectedValue = selectedValue.joinToString(";") { value -> value.toString() },
                onChange = { onValueSelected(filter, listOf(Value.fromString(it))) },
                onClear = { onFilterCleared(filter) },
            )

            is InputType.TextInput -> createInputWidgetWithValue(
                context = activity,
                filter = filter,
                selectedValue = selectedValue.joinToString(";") { value -> value.toString() },
                onChange = { onValueSelected(filter, listOf(Value.fromString(it))) },
                onClear = { onFilterCleared(filter) },
            )

            is InputType.Checkbox -> createCheckboxWidgetWithValue(
                context = activity,
                filter = filter,
                selectedValue = mapper.mapCheckbox(selectedValue),
                onChange = { onValueSelected(filter, listOf(Value.fromString(it))) },
                onClear = { onFilterCleared(filter) },
            )

            is InputType.Location -> createLocationWidgetWithValue(
                filter = filter,
                activity = activity,
                onSelected = { onValueSelected(filter, it.map { Value.fromString(it) }) },
                onCanceled = { onCanceled?.invoke(filter) },
                onClear = { onFilterCleared(filter) },
            )
        }.apply {
            // The keyed tag uses the view's own id as key and marks the view as part of the
            // advanced section.
            setTag(id, FilterSectionType.ADVANCED)
        }
        // The FilterView pairs the view with the filter id and the same section type given to the
        // keyed tag.
        return FilterView(filterView, filter.id, FilterSectionType.ADVANCED)
    }

    /**
     * The grouped view opens its children on click and shows the applied-children counter.
     * Clearing reports the whole GroupedFilter to onFilterCleared.
     */
    fun buildGroupedFilter(
        activity: FragmentActivity,
        categoryId: String,
        groupedFilter: GroupedFilter,
        appliedChildrenCount: Int,
        onClickListener: (GroupedFilter) -> Unit,
        onFilterCleared: (GroupedFilter) -> Unit,
    ): FilterView {
        val groupedFilterView = createGroupedFilterView(
            activity = activity,
            categoryId = categoryId,
            groupedFilter = groupedFilter,
            appliedChildrenCount = appliedChildrenCount,
            onClickListener = { onClickListener(groupedFilter) },
            onClear = { onFilterCleared(groupedFilter) },
        ).apply {
            // The GROUPED keyed tag sets these views apart from the ADVANCED ones made by build.
            setTag(id, FilterSectionType.GROUPED)
        }

        return FilterView(groupedFilterView, groupedFilter.id, FilterSectionType.GROUPED)
    }
}
