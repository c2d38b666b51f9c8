/*
 * Turns filter definitions into Android widget views and wires each widget's change and clear
 * events back to typed filter-value callbacks. The build method picks the widget kind from the
 * filter's render type; checkbox, input and range filters map straight to their nexus widgets,
 * while every other type becomes a select widget that opens a FilterSelectionFragment picker on
 * click. For select widgets, the picker's Compose state is watched with snapshotFlow on a
 * per-widget main-thread scope, and each chosen list is reported to the caller and written back
 * onto the widget. The factory keeps the last opened picker in a field so a clear can reset its
 * pending selection.
 */
package ui

import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import data.CheckboxFilterValue
import data.Filter
import data.FilterGroup
import data.FilterType
import data.FilterValue
import data.InputFilterValue
import data.RangeFilterValue
import data.SelectFilterValue
import data.isEmpty
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nexus.Widget
import nexus.widgets.CheckboxWidget
import nexus.widgets.InputWidget
import nexus.widgets.RangeWidget
import nexus.widgets.SelectWidget
import ui.homepage.FilterView
import ui.selection.FilterSelectionFragment

class FiltersWidgetFactory @Inject constructor() : WidgetFactory {

    /**
     * Most recently shown picker, shared by every select widget this factory instance builds; it
     * is replaced on each open and its selectedValues state is reset by any select widget's clear
     * handler.
     */
    private var filterSelectionFragment: FilterSelectionFragment? = null

    /**
     * Ticking reports the fixed string "1" and unticking goes through onClear instead, so a change
     * callback only ever sees the checked case.
     */
    private fun createCheckboxWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: Boolean,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View = CheckboxWidget.Builder.build(
        context = context,
        id = filter.id,
        title = filter.name,
        check = selectedValue,
        onClickListener = { _, isChecked ->
            if (isChecked) onChange("1") else onClear()
        },
        onClearListener = { onClear() }
    ).apply { tag = filter.id }

    /**
     * The title is left blank and the filter name is shown as the placeholder; a null text from
     * the widget is reported as an empty string.
     */
    private fun createInputWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View = InputWidget.Builder.build(
        context = context,
        id = filter.id,
        title = "",
        value = selectedValue ?: "",
        placeholder = filter.name,
        onTextChanged = { _, value ->
            onChange(value.orEmpty())
        },
        onClearListener = {
            onClear()
        }
    ).apply { tag = filter.id }

    /**
     * The raw widget text is forwarded unchanged; parsing into a range value is left to the
     * caller's onChange.
     */
    private fun createRangeWidgetWithValue(
        context: Context,
        filter: Filter,
        selectedValue: String?,
        onChange: (String) -> Unit,
        onClear: () -> Unit
    ): View = RangeWidget.Builder.build(
        context = context,
        id = filter.id,
        title = filter.name,
        selectedValue = selectedValue ?: "",
        onTextChanged = { _, value ->
            onChange(value)
        },
        onClearListener = {
            onClear()
        }
    ).apply { tag = filter.id }

    /**
     * When the filter config does not say whether multiple picks are allowed (hasMultiple is
     * null), the picker is opened in multi-select mode.
     */
    private fun createSelectWidgetWithValue(
        filter: Filter,
        value: SelectFilterValue?,
        context: Context,
        selectedValue: String?,
        onSelected: (List<SelectFilterValue.Item>) -> Unit,
        onClick: (Filter) -> Unit,
        onClear: () -> Unit
    ): View = createSelectWidgetWithValues(
        context,
        filter,
        value,
        isMultiSelect = filter.config.hasMultiple ?: true,
        selectedValue ?: "", // Pass the selectedValue to the widget,
        onSelected = { onSelected(it) },
        onClick = { onClick(it) },
        onClear = {
            onClear()
        }
    ).apply { tag = filter.id }

    /**
     * Each call creates its own Main-dispatcher scope, so picker collectors from different widgets
     * never cancel one another.
     */
    private fun createSelectWidgetWithValues(
        context: Context,
        filter: Filter,
        value: SelectFilterValue?,
        isMultiSelect: Boolean = true,
        selectedValue: String = "",
        onSelected: (List<SelectFilterValue.Item>) -> Unit,
        onClick: (Filter) -> Unit,
        onClear: () -> Unit
    ): View {
        // Mutable copy of the selection. A pick replaces it and onClear resets it to "", so the next
        // click does not re-check items that are no longer chosen.
        var localSelectedValue = selectedValue
        // Main dispatcher so the collector's setValue call on the widget view runs on the UI
        // thread.
        return CoroutineScope(Dispatchers.Main).let { scope ->
            SelectWidget.Builder.build(
                context = context,
                id = filter.id,
                title = filter.name,
                subTitle = "",
                selectedValue = localSelectedValue, // Pass the selectedValue to the widget
                onClickListener = { widget ->
                    if (value != null) {
                        // Re-marks as selected every item whose name equals one of the
                        // ';'-separated entries, e.g. "Red;Blue" marks items named Red and Blue;
                        // flags are only set here, never cleared, so unticking is left to the
                        // clear handler.
                        mapSelectValue(localSelectedValue).forEach { item ->
                            value.values.find { it.name == item }?.isSelected = true
                        }
                        // The onSelected passed in first stores the new selection locally, so the
                        // next open pre-marks it, then forwards it to the caller.
                        navigateToSelectValueScreen(
                            value,
                            filter,
                            isMultiSelect,
                            widget = widget,
                            onSelected = {
                                localSelectedValue = buildSelectedValue(SelectFilterValue(it))
                                onSelected(it)
                            },
                            scope = scope
                        )
                    }
                    onClick(filter)
                },
                onClearListener = { _ ->
                    value?.values?.forEach { it.isSelected = false }
                    localSelectedValue = ""
                    filterSelectionFragment?.selectedValues = mutableStateOf(null)
                    onClear()
                }
            ).apply { tag = filter.id }
        }
    }

    /**
     * Splits a stored selection string into entry names, e.g. "A;B" gives ["A", "B"].
     */
    @VisibleForTesting
    fun mapSelectValue(selectValue: String) = selectValue.split(";")

    @VisibleForTesting
    fun navigateToSelectValueScreen(
        value: SelectFilterValue,
        filter: Filter,
        isMultiSelect: Boolean,
        widget: Widget,
        onSelected: (List<SelectFilterValue.Item>) -> Unit,
        scope: CoroutineScope
    ) {
        // With no values to choose from, no picker is shown and nothing is collected; the caller's
        // onClick still runs afterwards.
        if (!value.isEmpty()) {
            // A new fragment is created for every open, and its state starts as null, so the first
            // value snapshotFlow emits is null and skipped.
            filterSelectionFragment = FilterSelectionFragment().apply {
                selectedValues = mutableStateOf(null)  // Clear previous selections
            }
            filterSelectionFragment?.apply {
                filterValues = value
                this.filter = filter
                multiSelect = isMultiSelect
                // The widget's view context must be a FragmentActivity, otherwise this cast
                // throws.
                show(
                    (widget.view.context as FragmentActivity).supportFragmentManager,
                    "Select"
                )
                // Only the collector for the most recently opened picker of this widget is kept.
                scope.coroutineContext.cancelChildren()
                // snapshotFlow emits the current selectedValues value and then every later change;
                // null emissions are ignored and each non-null list is handled in order.
                snapshotFlow { selectedValues.value }
                    .onEach { selected ->
                        selected?.let {
                            // Callback runs before the view update, so localSelectedValue and the
                            // caller see the new selection before the widget text changes.
                            onSelected(it)
                            val selectValue = SelectFilterValue(it)
                            // Only a view that is a SelectWidget gets its displayed value
                            // refreshed; other view types still receive the onSelected callback.
                            widget.view.let { view ->
                                if (view is SelectWidget) {
                                    // Update the widget with selected values
                                    view.setValue(
                                        this@FiltersWidgetFactory.buildSelectedValue(
                                            selectValue
                                        )
                                    )
                                }
                            }
                        }
                    }
                    .launchIn(scope)

            }
        }
    }

    /**
     * Each branch converts the widget's raw output into a typed FilterValue for onValueSelected
     * and routes clears to onFilterCleared; the resulting view is paired with the filter id.
     */
    override fun build(
        context: Context,
        fm: FragmentManager,
        filter: Filter,
        value: FilterValue?,
        selectedValue: FilterValue?,
        onValueSelected: (Filter, FilterValue) -> Unit,
        onFilterCleared: (Filter) -> Unit,
        onClick: ((Filter) -> Unit)?
    ): FilterView {

        // SELECT, LOCATION and every unlisted render type all end up as a select widget with
        // identical wiring.
        val result: View = when (filter.config.renderAs) {
            FilterType.CHECKBOX -> {
                createCheckboxWidgetWithValue(
                    context = context,
                    filter = filter,
                    selectedValue = buildSelectedValue(selectedValue) == "1",
                    onChange = { selected ->
                        val checked = selected == "1"
                        onValueSelected(filter, CheckboxFilterValue(checked))
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }
            FilterType.INPUT -> {
                createInputWidgetWithValue(
                    context = context,
                    filter = filter,
                    selectedValue = buildSelectedValue(selectedValue),
                    onChange = { value ->
                        onValueSelected(filter, InputFilterValue(value))
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }
            FilterType.RANGE -> {
                createRangeWidgetWithValue(
                    context = context,
                    filter = filter,
                    selectedValue = buildSelectedValue(selectedValue),
                    onChange = { value ->
                        onValueSelected(filter, RangeFilterValue.fromString(value))

                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }
            FilterType.SELECT, FilterType.LOCATION -> {
                createSelectWidgetWithValue(
                    filter,
                    value = (value as? SelectFilterValue)?.copy(values = (value as? SelectFilterValue)?.values?.map {
                        it.copy()
                    } ?: emptyList()),
                    context = context,
                    selectedValue = buildSelectedValue(selectedValue),
                    onSelected = {
                        onValueSelected(filter,
                            SelectFilterValue(it.map { item ->
                                SelectFilterValue.Item(
                                    item.id,
                                    item.name,
                                    item.description,
                                    item.counters,
                                    isSelected = true
                                )
                            })
                        )
                    },
                    onClick = {
                        onClick?.invoke(filter)
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }
            else -> {
                // Same handling as the SELECT branch, so unknown render types still produce a
                // working select widget.
                createSelectWidgetWithValue(
                    filter,
                    value = (value as? SelectFilterValue)?.copy(values = (value as? SelectFilterValue)?.values?.map {
                        it.copy()
                    } ?: emptyList()),
                    context = context,
                    selectedValue = buildSelectedValue(selectedValue),
                    onSelected = {
                        onValueSelected(filter,
                            SelectFilterValue(it.map { item ->
                                SelectFilterValue.Item(
                                    item.id,
                                    item.name,
                                    item.description,
                                    item.counters,
                                    isSelected = true
                                )
                            })
                        )
                    },
                    onClick = { filter ->
                        onClick?.invoke(filter)
                    },
                    onClear = {
                        onFilterCleared(filter)
                    }
                )
            }
        }

        // The view's tag and the FilterView id both carry the filter id.
        return FilterView(result, filter.id)
    }

    fun buildFilterGroup(
        context: Context,
        group: FilterGroup,
        onClick: (FilterGroup) -> Unit,

        ): FilterView {
        // Group rows reuse the select widget for display only: the group description becomes the
        // subtitle, a click forwards the group, and clearing does nothing.
        val groupWidget = SelectWidget.Builder.build(
            context = context,
            id = group.id,
            title = group.name,
            subTitle = group.description ?: "",
            onClickListener = {
                onClick(group)
            },
            onClearListener = {
                // not clearable
            }
        )
        // Tagged with the group id, following the same tag convention as the filter widgets built
        // above.
        groupWidget.tag = group.id
        return FilterView(groupWidget, group.id)
    }

}
