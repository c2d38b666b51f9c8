/*
 * Shows a scrollable list of items as radio rows, lets the user pick one, and writes that choice
 * back into the items and a list owned by the caller. ListForSingleSelection keeps the chosen
 * item's name in remembered state, starting from the first item already flagged as selected.
 * Clicking a row or its radio button updates that state, flags the clicked item, then calls
 * optionSelected. optionSelected unflags and empties the caller's list, then adds the item whose
 * name matches, so the list holds at most one entry afterwards.
 */
package ui.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.radio.NexusRadioButton
import com.norravia.nexus.text.NexusText

import data.SelectFilterValue

@Composable
fun ListForSingleSelection(
    modifier: Modifier,
    values: List<SelectFilterValue.Item>,
    selectedValues: MutableList<SelectFilterValue.Item>,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // remember has no key, so the starting name is computed only when this Column first enters
        // composition; later changes to values or their flags do not reset it.
        var selectedValue = remember { mutableStateOf(findSingleSelectedValue(values)) }

        values.forEach {
            SingleSelection(
                modifier = modifier,
                item = it,
                selectedOption = selectedValue.value,
                onOptionSelected = { selectedValue.value = it },
                saveOptionSelected = { optionSelected(it, values, selectedValues) },
            )
        }
    }
}

@Composable
private fun SingleSelection(
    modifier: Modifier = Modifier,
    item: SelectFilterValue.Item,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    saveOptionSelected: (String) -> Unit,
) {
    // Selection is compared by name, so two items with the same name appear selected together.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .selectable(
                    selected = item.name == selectedOption,
                    onClick = {
                        onOptionSelected.invoke(item.name)
                        item.isSelected = true
                        saveOptionSelected.invoke(item.name)
                    },
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NexusText(
            modifier =
                modifier
                    .padding(
                        start = NexusTheme.units.themeSpacingsUnits.space10.valueType.dp,
                        end = NexusTheme.units.themeSpacingsUnits.space10.valueType.dp,
                    )
                    .weight(4f),
            text = buildValueName(item),
            style = NexusTheme.typography.paragraphTypography.p1Regular,
            color = NexusTheme.colors.textColors.textGlobalPrimary,
        )
        Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
        // The radio button repeats the row's click handler, so tapping either has the same effect.
        NexusRadioButton(
            selected = item.name == selectedOption,
            onClick = {
                onOptionSelected.invoke(item.name)
                item.isSelected = true
                saveOptionSelected.invoke(item.name)
            },
        )
    }
}

/**
 * Adds the counter in parentheses, converted to an Int, when it is present; name "Red" with
 * counters 12 gives "Red (12)", and null counters give just "Red".
 */
@Composable private fun buildValueName(item: SelectFilterValue.Item) = item.counters?.let { item.name + " (${it.toInt()})" } ?: item.name

/**
 * Returns the name of the first flagged item in list order, or an empty string when no item is
 * flagged.
 */
private fun findSingleSelectedValue(values: List<SelectFilterValue.Item>): String {
    values.forEach {
        if (it.isSelected) return it.name
    }
    return ""
}

private fun optionSelected(name: String, values: List<SelectFilterValue.Item>, selectedValues: MutableList<SelectFilterValue.Item>) {
    selectedValues.forEach { it.isSelected = false }
    selectedValues.clear()
    // Takes the first item with a matching name; if none matches, selectedValues stays empty.
    val item = values.firstOrNull { it.name == name }
    item?.let {
        it.isSelected = true
        selectedValues.add(it)
    }
}
