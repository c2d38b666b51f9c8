/*
 * Shows a Material 3 confirmation dialog with a title, text and confirm label from the caller. The
 * cancel label comes from the platform's android.R.string.cancel.
 */
package com.belvibex.savedsearch.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.otomoto.R

/**
 * Confirmation of a removal: the remove button confirms, cancel and a tap outside dismiss.
 */
@Composable
fun SavedSearchAlertDialog(
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit,
    title: String,
    text: String,
    removeActionLabel: String
) {
    // The dialog does not hide itself. It stays on screen until the caller stops composing it,
    // usually from within onDismiss or onConfirmation.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirmation) { Text(removeActionLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = { Text(text) }
    )
}
