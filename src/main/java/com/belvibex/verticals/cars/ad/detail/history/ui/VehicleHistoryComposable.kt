package com.belvibex.verticals.cars.ad.detail.history.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvibex.verticals.cars.R

/**
 * The ad page's vehicle history block: its title and a link that opens the report page. The
 * impression is reported once, when the block enters composition.
 */
@Composable
fun VehicleHistoryComposable(
    data: VehicleHistoryState.Success,
    isStandVirtual: Boolean,
    onImpression: () -> Unit,
    onClick: (String) -> Unit,
) {
    LaunchedEffect(Unit) { onImpression() }
    Column(modifier = Modifier.padding(12.dp)) {
        Text(text = stringResource(if (isStandVirtual) R.string.vehicle_history_title_imported else R.string.vehicle_history_title))
        TextButton(onClick = { onClick(data.reportUrl) }) {
            Text(text = stringResource(R.string.vehicle_history_cta))
        }
    }
}
