/*
 * Holds a composable lambda that draws SavedSearchAlertDialog with fixed removal text and confirm
 * and dismiss callbacks that do nothing.
 */
package com.belvibex.savedsearch.ui

import androidx.compose.runtime.Composable

internal val savedSearchAlertDialogContent: @Composable () -> Unit = {
    SavedSearchAlertDialog(
        onConfirm = {},
        onDismiss = {},
        title = "Remove this saved search?",
        searchDescription = "Parts · “Engine Audi Volkswagen Seat” · Engine",
        btnLabel = "Remove",
    )
}
