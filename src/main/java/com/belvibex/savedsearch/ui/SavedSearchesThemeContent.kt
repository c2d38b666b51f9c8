/*
 * Draws the saved-searches screen inside its theme, using the fragment's view model and
 * navigation, and overlays a confirmation dialog for removing all searches while the fragment's
 * showRemoveAllDialog flag is set.
 */
package com.belvibex.savedsearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvibex.savedsearch.presentation.SavedSearchAction
import pl.otomoto.R

internal class SavedSearchesThemeContent(private val fragment: SavedSearchesFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SavedSearchesMotorsTheme {
            SavedSearchScreen(
                viewModel = fragment.viewModel,
                savedSearchNavigation = fragment.savedSearchNavigation,
            )
            if (fragment.showRemoveAllDialog) {
                SavedSearchAlertDialog(
                    onDismiss = {
                        fragment.showRemoveAllDialog = false
                    },
                    onConfirmation = {
                        fragment.showRemoveAllDialog = false
                        fragment.viewModel.invokeAction(SavedSearchAction.DeleteAll)
                    },
                    title = stringResource(R.string.clear_list),
                    text = stringResource(R.string.observed_searches_remove_prompt),
                    removeActionLabel = stringResource(R.string.Fig_MAE_SavedSearchesCards_AlertConfirmRemovalRemoveAction),
                )
            }
        }
    }
}
