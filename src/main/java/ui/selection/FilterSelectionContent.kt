/*
 * Builds the fragment's Compose content: a light-themed list picker fed by the fragment's filter
 * values and multiSelect flag. Closing it dismisses the dialog, and a finished selection goes to
 * selectionComplete with that dialog.
 */
package ui.selection

import androidx.compose.runtime.Composable
import com.norravia.nexus.foundations.composetheme.NexusTheme

fun FilterSelectionFragment.filterSelectionContent(): @Composable () -> Unit {
    return {
        NexusTheme(darkTheme = false) {
            SelectValueFromList(
                isMultiSelect = multiSelect,
                setShowDialog = { dialog?.dismiss() },
                setSelectedValues = { listOfSelected ->
                    selectionComplete(listOfSelected, dialog)
                },
                title = filter?.name.orEmpty(),
                filterValue = filterValues,
            )
        }
    }
}
