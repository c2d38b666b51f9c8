/*
 * A coroutine keyed to the sheet state watches the state's target value through snapshots and
 * fires the callback once for each sheet state object.
 */
package com.belvibex.messaging.ui.utils

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.navigation.material.BottomSheetNavigatorSheetState
import kotlinx.coroutines.flow.first

/**
 * Calls [onDismiss] once when the sheet, after it was shown, starts hiding.
 */
@Composable
fun OnBottomSheetDismiss(sheetState: BottomSheetNavigatorSheetState, onDismiss: () -> Unit) {
    // Keeps the latest callback without restarting the effect when the caller passes a new lambda.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    LaunchedEffect(sheetState) {
        // Waiting first for a shown target stops a sheet that starts hidden from firing at once.
        snapshotFlow { sheetState.targetValue }.first { it != ModalBottomSheetValue.Hidden }
        snapshotFlow { sheetState.targetValue }.first { it == ModalBottomSheetValue.Hidden }
        currentOnDismiss()
    }
}
