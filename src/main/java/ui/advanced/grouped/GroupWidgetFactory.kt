/*
 * Builds the widget for a grouped filter. Select or checkbox filters marked as multiple become a
 * checkbox group, other select filters become radio buttons, and every other filter goes to the
 * injected FiltersWidgetFactory. An option starts checked when its id appears in the current
 * selected value. A user's choice is turned back into a SelectFilterValue before it reaches
 * onValueSelected.
 */
package ui.advanced.grouped

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import data.Filter
import data.FilterType
import data.FilterValue
import data.SelectFilterValue
import javax.inject.Inject
import nexus.widgets.ListItem
import nexus.widgets.checkboxGroup.CheckboxGroupWidget
import nexus.widgets.radioButton.RadioButtonsWidget
import ui.FiltersWidgetFactory
import ui.WidgetFactory
import ui.homepage.FilterView

class GroupWidgetFactory @Inject constructor(
    private val filtersWidgetFactory: FiltersWidgetFactory
) : WidgetFactory {

    /**
     * Checkbox group whose onSelected receives the ids of the currently checked items, in the
     * order the widget reports them.
     */
    private fun createMultiSelectWidgetWithValue(
        filter: Filter,
        choices: SelectFilterValue,
        context: Context,
        selectedValue: SelectFilterValue?,
        onSelected: (List<String>) -> Unit,
        onClear: () -> Unit
    ): FilterView {
        return FilterView(
            CheckboxGroupWidget.Builder.build(
                context = context,
                id = filter.id,
                title = filter.name,
                items = choices.values.map {
                    ListItem(
                        it.id, it.name, validateIsSelected(it, selectedValue)
                    )
                },
                onMultiSelectItemClicked = { checked ->
                    onSelected(
                        checked.fold(StringBuilder()) { acc, listItem ->
                            if (acc.isNotEmpty()) {
                                // The ids are joined with ", " and then split on it again, with
                                // empty pieces dropped. Checked ids a and b give "a, b" and then
                                // [a, b]; nothing checked gives "", then [""], then an empty list.
                                acc.append(", ")
                            }
                            acc.append(listItem.id)
                            acc
                        }.split(", ").filter { it.isNotEmpty() }
                    )
                    Log.d("Checkbox Group", "Checkbox Group: {${checked.size}}")
                },
                onClearListener = {
                    Log.d("Checkbox Group", "Checkbox Group cleared")
                    onClear()
                }
            ),
            id = filter.id
        )
    }

    /**
     * Radio group where a click passes only the clicked option's id, as a one-element list.
     */
    private fun createSingleSelectWidgetWithValue(
        filter: Filter,
        choices: SelectFilterValue,
        context: Context,
        selectedValue: SelectFilterValue?,
        onSelected: (List<String>) -> Unit,
        onClear: () -> Unit
    ): FilterView {
        return FilterView(
            RadioButtonsWidget.Builder.build(
                context = context,
                id = filter.id,
                title = filter.name,
                options = choices.values.map {
                    ListItem(
                        it.id, it.name, validateIsSelected(it, selectedValue)
                    )
                },
                onItemClicked = {
                    Log.d("Select", "Select {${it.id}}")
                    onSelected(listOf(it.id))
                },
                onClearListener = {
                    Log.d("Select", "Select cleared")
                    onClear()
                }
            ),
            id = filter.id,
        )
    }

    /**
     * Matches by id only, so names may differ; a null selection makes every option unselected.
     */
    private fun validateIsSelected(item: SelectFilterValue.Item, selectedOptions: SelectFilterValue?): Boolean {
        return selectedOptions?.values?.any { it.id == item.id } == true
    }

    /**
     * Dispatch: SELECT or CHECKBOX with hasMultiple true gives a checkbox group. SELECT with
     * hasMultiple false or null gives radio buttons. CHECKBOX without multiple, and any other
     * type, is delegated.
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
    ): FilterView =
        if (
            (filter.config.renderAs == FilterType.SELECT || filter.config.renderAs == FilterType.CHECKBOX)
            && filter.config.hasMultiple == true
        ) {
            // value must be a non-null SelectFilterValue here or the hard cast throws.
            // selectedValue uses a safe cast, so another type counts as no selection. Each chosen
            // id becomes an Item whose id and name are both that id.
            createMultiSelectWidgetWithValue(
                filter,
                value as SelectFilterValue,
                context,
                selectedValue as? SelectFilterValue,
                onSelected = { onValueSelected(filter, SelectFilterValue(it.map { SelectFilterValue.Item(it, it) })) },
                { onFilterCleared(filter) }
            )
        } else if (filter.config.renderAs == FilterType.SELECT) {
            createSingleSelectWidgetWithValue(
                filter,
                value as SelectFilterValue,
                context,
                selectedValue as? SelectFilterValue,
                onSelected = { onValueSelected(filter, SelectFilterValue(it.map { SelectFilterValue.Item(it, it) })) },
                { onFilterCleared(filter) }
            )
        } else filtersWidgetFactory.build(
            context, fm, filter, value, selectedValue, onValueSelected,
            onFilterCleared, onClick
        )
}
