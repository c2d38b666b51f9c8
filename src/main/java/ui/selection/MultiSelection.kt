/*
 * Renders a lazy checklist in which each row toggles one SelectFilterValue.Item and keeps two
 * shared lists in step: stateValues holds every option in display order, and selectedValues holds
 * the chosen ones. A row click and the checkbox both call onOptionSelected, which changes both
 * lists in place. The first entry of stateValues acts as an exclusive catch-all option: choosing
 * it clears every other choice, and toggling any other option unchecks it.
 */
package ui.selection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.checkbox.normal.NexusCheckbox
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import data.SelectFilterValue

@Composable
fun ListForMultiSelection(
    modifier: Modifier,
    stateValues: MutableList<SelectFilterValue.Item>,
    selectedValues: MutableList<SelectFilterValue.Item>
)
{
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 10.dp),
    ) {
        // One row per index, so each row reads its item from stateValues at render time rather
        // than holding its own copy.
        items(stateValues.size) {
            MultiSelectionItem(
                selectedValues,
                stateValues,
                it,
                modifier
            )
        }
    }
}

@Composable
internal fun MultiSelectionItem(
    selectedValues: MutableList<SelectFilterValue.Item>,
    stateValues: MutableList<SelectFilterValue.Item>,
    index: Int,
    modifier: Modifier,
) {
    // The remembered flag is set on every toggle, while the checked state shown comes from
    // membership in selectedValues.
    val (selected, onSelected) = remember { mutableStateOf(selectedValues.contains(stateValues[index])) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = (selectedValues.contains(stateValues[index])),
                onClick = {
                    val newSelected = !selectedValues.contains(stateValues[index])
                    onSelected(newSelected)
                    onOptionSelected(newSelected, stateValues[index], selectedValues, stateValues)
                }
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NexusText(
            text = buildValueName(stateValues[index]),
            modifier = Modifier
                .padding(
                    start = NexusTheme.units.themeSpacingsUnits.space10.valueType.dp,
                    end = NexusTheme.units.themeSpacingsUnits.space10.valueType.dp
                )
                .weight(weight = 4f),
            color = NexusTheme.colors.textColors.textGlobalPrimary,
            style = NexusTheme.typography.paragraphTypography.p3Regular
        )
        Spacer(modifier = modifier
            .weight(1f)
            .fillMaxHeight()
        )
        NexusCheckbox(
            checked = selectedValues.contains(stateValues[index]),
            onCheckedChange = {
                onSelected(it)
                onOptionSelected(it, stateValues[index], selectedValues, stateValues)
            },
        )
    }
}

@Composable
private fun buildValueName(value: SelectFilterValue.Item): String {
    // With counters present, the count is turned into an integer and shown in parentheses, e.g.
    // name "Red" with counters 12 gives "Red (12)".
    return if (value.counters != null) {
        val counters = value.counters.toInt()
        value.name + " ($counters)"
    } else {
        value.name
    }
}

private fun onOptionSelected(
    selected: Boolean,
    value: SelectFilterValue.Item,
    selectedValues: MutableList<SelectFilterValue.Item>,
    stateValues: MutableList<SelectFilterValue.Item>,
) {
    // This changes the item object that stateValues holds, not a copy of it.
    value.isSelected = selected

    if (!value.isSelected) {
        // All entries with this id are removed, so duplicate adds are cleared by a single uncheck.
        selectedValues.removeAll { it.id == value.id }
    } else {
        selectedValues.add(value.copy(isSelected = true))
    }

    //Si estoy seleccionando cualquier opción
    if (stateValues.first().id != value.id && stateValues.first().isSelected) {
        stateValues[0] = stateValues.first().copy(isSelected = false)
        // Selected entries with an empty id are dropped; this goes with unchecking the catch-all
        // entry.
        selectedValues.removeAll { it.id.isEmpty() }
    }
    //Si estoy seleccionando la opción de "Cualquiera" y el item tiene una selección
    else if (stateValues.first().id == value.id && value.isSelected) {
        // Every option is replaced by an unchecked copy before the first entry is checked again,
        // leaving the catch-all as the only selection.
        for (index in 0 until stateValues.size) {
            stateValues[index] = stateValues[index].copy(isSelected = false)
        }
        stateValues[0] = stateValues.first().copy(isSelected = true)
        selectedValues.clear()
        // The list then holds the original item object, not the copy now stored at index 0.
        selectedValues.add(value)
    }
}
