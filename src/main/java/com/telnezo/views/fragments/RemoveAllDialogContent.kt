/*
 * Shows a confirmation dialog while showRemoveAllDialog is set; dismissing only clears the flag,
 * while confirming clears it and then calls onPositiveButtonClicked with 0.
 */
package com.telnezo.views.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvibex.savedsearch.ui.SavedSearchAlertDialog
import pl.otomoto.R

// Confirmation dialog for removing all favourites, shown while the fragment requests it.
@Composable
internal fun FavouritesFragment.RemoveAllDialogContent() {
    if (showRemoveAllDialog) {
        SavedSearchAlertDialog(
            {
                // Dismissing removes nothing; it only hides the dialog.
                showRemoveAllDialog = false
            },
            {
                showRemoveAllDialog = false
                onPositiveButtonClicked(0)
            },
            stringResource(R.string.clear_list),
            stringResource(R.string.observed_ads_remove_prompt),
            stringResource(R.string.yes),
        )
    }
}
