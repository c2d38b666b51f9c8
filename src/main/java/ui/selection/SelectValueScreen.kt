/*
 * Shows a dialog for picking one or several items from a filter's values, with a search box that
 * narrows the visible list. SelectValueFromList first prepends a localized all-option item, then
 * hands off to BuildDialogScreen, which keeps the query, the working selection and the filtered
 * items as remembered Compose state. Typing updates the query, and a LaunchedEffect keyed on it
 * rebuilds the filtered list with compareValueIntoLowerCase. Cancel restores the selection and
 * each value's isSelected flag to their state when the dialog opened, while OK hands the live
 * selection list to the caller.
 */
package ui.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.belvibex.search.R
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import data.SelectFilterValue
import data.SelectFilterValue.Item
import java.util.Locale

@Composable
fun SelectValueFromList(
    isMultiSelect: Boolean,
    setShowDialog: (Boolean) -> Unit,
    setSelectedValues: (List<Item>) -> Unit,
    title: String,
    filterValue: SelectFilterValue,

    ) {
    val all = stringResource(id = R.string.all)
    // Remembered without keys, so the all-option list is built once and is not rebuilt if
    // filterValue or the localized string changes on a later recomposition.
    val value = remember { addAllOptionValue(filterValue, all) }
    // The dismiss lambda passed here ignores its argument and always reports false to the caller.
    BuildDialogScreen(
        title = title,
        isMultiSelect = isMultiSelect,
        setShowDialog = { setShowDialog(false) },
        setSelectedValues = setSelectedValues,
        modifier = Modifier,
        filterValue = value
    )
}

@Composable
fun BuildDialogScreen(
    title: String,
    isMultiSelect: Boolean,
    setShowDialog: (Boolean) -> Unit,
    setSelectedValues: (List<Item>) -> Unit,
    modifier: Modifier = Modifier,
    filterValue: SelectFilterValue,
) {
    val query: MutableState<String> = remember {
        mutableStateOf("")
    }
    // The working selection starts with every item already flagged isSelected; the list
    // composables and both buttons mutate this same list.
    val selectedValues: SnapshotStateList<Item> =
        remember { mutableStateListOf(*filterValue.values.preSelectedValues().toTypedArray()) }
    // A separate snapshot taken once at first composition, so Cancel can restore the original
    // selection after selectedValues has been changed.
    val preSelectedValues: List<Item> = remember { filterValue.values.preSelectedValues() }
    val filterValues = remember { mutableStateOf(filterValue.values) }
    val queryItems: SnapshotStateList<Item> =
        remember {
            // The initial query is empty, and contains("") is true for every name, so queryItems
            // starts out holding all values.
            mutableStateListOf(*compareValueIntoLowerCase(filterValues.value, query.value).toTypedArray())
        }
    Dialog(onDismissRequest = { setShowDialog(false) }) {
        Surface(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(top = 24.dp, bottom = 24.dp),
            shape = RoundedCornerShape(2),
            color = Color.White
        ) {
            Column {
                DialogTitle(title)
                SearchBarSample(
                    modifier = modifier,
                    onValueChange = {
                        query.value = it
                    },
                    query = query.value,
                    title = title
                )
                Divider(color = Color.LightGray, thickness = 1.dp)
                Column(
                    modifier = modifier
                        .weight(1f, fill = false)
                ) {
                    // Restarts whenever the query text changes; refilling from the full list
                    // before removing non-matches keeps the items in their original order.
                    LaunchedEffect(query.value) {
                    queryItems.clear()
                    queryItems.addAll(filterValues.value)
                    val items = compareValueIntoLowerCase(filterValues.value, query.value)
                    // keep only the items matching the current query
                    queryItems.removeAll { !items.contains(it) }
                    }
                    // Both list variants receive the filtered items for display and the shared
                    // selection list to update.
                    if (isMultiSelect) {
                        ListForMultiSelection(modifier, queryItems, selectedValues)
                    } else {
                        ListForSingleSelection(modifier, queryItems, selectedValues)
                    }
                }
                Divider(color = Color.LightGray, thickness = 1.dp)
                Column {
                    Row(
                        modifier = modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false),
                        horizontalArrangement = Arrangement.End
                    ) {
                        DismissButton(
                            selectedValues = selectedValues,
                            values = filterValue.values,
                            preSelectedValues = preSelectedValues,
                            setShowDialog = setShowDialog
                        )
                        ApplyButton(
                            list = selectedValues,
                            setSelectedValues = { setSelectedValues(it) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DialogTitle(text: String) {
    NexusText(
        modifier = Modifier
            .padding(
                start = NexusTheme.units.themeSpacingsUnits.space16.valueType.dp,
                top = NexusTheme.units.themeSpacingsUnits.space24.valueType.dp,
                end = NexusTheme.units.themeSpacingsUnits.space16.valueType.dp,
                bottom = 0.dp
            ),
        text = text,
        style = NexusTheme.typography.headlineTypography.h4Bold,
        color = NexusTheme.colors.textColors.textGlobalPrimary
    )
}

/**
 * Collects the items whose isSelected flag is set, in their original order; returns an empty list
 * when none are selected.
 */
private fun List<Item>.preSelectedValues(): List<Item> {
    val list = mutableListOf<Item>()
    list.addAll(0, map { item ->
        item.takeIf {
            it.isSelected
        }
    }.filterNotNull())
    return list
}

@Composable
private fun DismissButton(
    selectedValues: MutableList<Item>,
    values: List<Item>,
    preSelectedValues: List<Item>,
    setShowDialog: (Boolean) -> Unit,
) {
    // On cancel, the selection list is refilled from the opening snapshot and each value's
    // isSelected flag is set by whether the snapshot contains it, so toggles made while the dialog
    // was open are undone before the dialog closes.
    NexusButton(
        modifier = Modifier.padding(
            top = 24.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        type = NexusButtonType.FlatLarge(
            text = LocalContext.current.getString(R.string.cancel),
            isLoading = false,
        ),
        onClick = {
            selectedValues.clear()
            selectedValues.addAll(preSelectedValues)
            values.forEach { value ->
                value.isSelected = preSelectedValues.contains(value)
            }
            setShowDialog(false)
        }
    )
}

@Composable
private fun ApplyButton(
    list: MutableList<Item>,
    setSelectedValues: (MutableList<Item>) -> Unit,
) {
    // Passes the selection list object itself, not a copy, and does not close the dialog; closing
    // is left to the caller's callback.
    NexusButton(
        modifier = Modifier.padding(
            top = 24.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        type = NexusButtonType.PrimaryLarge(
            text = LocalContext.current.getString(R.string.ok),
            isLoading = false,
        ),
        onClick = { setSelectedValues(list) }
    )
}

/**
 * For values A (id "1", unselected) and B (id "2", unselected), the result is [All, A, B] with All
 * selected, because none of the values is selected.
 */
private fun addAllOptionValue(
    filterValue: SelectFilterValue,
    all: String,
) = filterValue.let { selectFilter ->
    val item = Item(
        id = "",
        name = all,
        isSelected = selectFilter.values.none { it.isSelected }
    )
    // An empty value list is returned unchanged, so no all-option is added.
    if (selectFilter.values.isEmpty()) {
        filterValue
    } else if (selectFilter.values.any { it.name == all }) {
        filterValue
    } else {
        selectFilter.copy(
            values = selectFilter.values.toMutableList().apply {
                // Items with an empty id are dropped first, and the all-option is inserted at
                // position 0 only if at least one item with a non-empty id remains.
                removeAll { it.id.isEmpty() }
                if (any { it.id.isNotEmpty() })
                    add(0, item)
            }.toList()
        )
    }
}

/**
 * Matching is a case-insensitive substring test using Locale.ROOT, so the query "Ap" keeps "apple"
 * and "Grape" but drops "Pear"; an empty query keeps every item.
 */
fun compareValueIntoLowerCase(values: List<Item>, query: String): List<Item> {
    return mutableListOf<Item>().apply {
        addAll(
            values.mapNotNull { function ->
                function.takeIf {
                    it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                }
            }
        )
    }
}
