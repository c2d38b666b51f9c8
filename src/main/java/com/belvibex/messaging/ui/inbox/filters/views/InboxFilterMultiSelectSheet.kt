/*
 * Wraps [content] in ModalBottomSheetLayout and uses the sheet body below as the sheet's content.
 * Visibility is driven by the caller's ModalBottomSheetState. Items, the count and every callback
 * are passed straight through, and neither composable keeps state of its own. The caller must
 * therefore supply toggled items and the new count after each click.
 */
package com.belvibex.messaging.ui.inbox.filters.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.ui.R
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.checkbox.normal.NexusCheckbox
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/**
 * [content] with the multi-select filter sheet over it, shown and hidden through [state].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxFilterMultiSelectSheet(
    state: ModalBottomSheetState,
    title: String,
    items: List<InboxFilterMultiSelectItem>,
    resultsCountData: InboxResultsCount,
    isResultsCountLoading: Boolean,
    onItemClick: (InboxFilterMultiSelectItem) -> Unit,
    onClearClick: () -> Unit,
    onApplyClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The sheet's visibility is driven by the given state, and [content] is drawn beneath the
    // sheet.
    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            InboxFilterMultiSelectSheetContent(
                title, items, resultsCountData, isResultsCountLoading, onItemClick, onClearClick, onApplyClick,
            )
        },
        content = content,
    )
}

/**
 * The sheet's body: a title, one checkable row per item, Clear and the Apply button that tells
 * how many conversations the selection leaves (loading while it is counted).
 */
@Composable
fun InboxFilterMultiSelectSheetContent(
    title: String,
    items: List<InboxFilterMultiSelectItem>,
    resultsCountData: InboxResultsCount,
    isResultsCountLoading: Boolean,
    onItemClick: (InboxFilterMultiSelectItem) -> Unit,
    onClearClick: () -> Unit,
    onApplyClick: () -> Unit,
) {
    // The column uses 8 units of vertical padding; the title, rows and buttons each use 16 units
    // sideways.
    val space = NexusTheme.units.themeSpacingsUnits
    Column(Modifier.fillMaxWidth().padding(vertical = space.space8.valueType.dp)) {
        NexusText(
            text = title,
            modifier = Modifier.padding(horizontal = space.space16.valueType.dp),
            style = NexusTheme.typography.headlineTypography.h4Bold,
        )
        // One row per item in the given order; a tap anywhere on the row reports that item.
        items.forEach { item ->
            Row(
                Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(horizontal = space.space16.valueType.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox has no handler of its own, so only the row's click toggles it.
                NexusCheckbox(checked = item.isSelected, onCheckedChange = null)
                NexusText(text = item.label)
            }
        }
        // Clear and Apply share one row with 8 units between them.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = space.space16.valueType.dp),
            horizontalArrangement = Arrangement.spacedBy(space.space8.valueType.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clear keeps its own width and just calls onClearClick.
            NexusButton(type = NexusButtonType.FlatLarge(stringResource(R.string.inbox_filters_clear)), onClick = onClearClick)
            // weight(1f) lets Apply take the remaining width. Its label embeds
            // resultsCountData.label, which the item mapper makes "100+" at a limit of 100 and
            // empty for a failed count.
            NexusButton(
                modifier = Modifier.weight(1f),
                type = NexusButtonType.PrimaryLarge(
                    stringResource(R.string.inbox_filters_show_results, resultsCountData.label),
                    isLoading = isResultsCountLoading,
                    isExpanded = true,
                ),
                onClick = onApplyClick,
            )
        }
    }
}
