/*
 * Shows a successful vehicle history result in a ComposeView. VehicleHistoryContent wraps
 * VehicleHistoryThemedContent in MotorsTheme. The themed function sets the disposal strategy and
 * sends impressions and clicks to the holder's vehicle history view model. It also opens the
 * clicked URL with an ACTION_VIEW intent.
 */
package com.belvibex.verticals.cars.ad.detail.view

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.obrovan.MotorsTheme
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryAction
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryComposable
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryState

internal class VehicleHistoryContent(
    private val composeView: ComposeView,
    private val state: VehicleHistoryState.Success,
    private val holder: AdDetailsHolderV2
) {

    @Composable
    operator fun invoke() {
        MotorsTheme {
            VehicleHistoryThemedContent(
                composeView = composeView,
                state = state,
                holder = holder
            )
        }
    }
}

/**
 * It accepts only the Success state, so loading and error states never reach this function.
 */
@Composable
internal fun VehicleHistoryThemedContent(
    composeView: ComposeView,
    state: VehicleHistoryState.Success,
    holder: AdDetailsHolderV2
) {
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    // Each click sends PerformClick before the intent is started, so the click is recorded even if
    // starting the activity fails.
    VehicleHistoryComposable(
        data = state,
        isStandVirtual = holder.adVehicleHistoryViewModel.isStandVirtual,
        onImpression = {
            holder.adVehicleHistoryViewModel.invokeAction(VehicleHistoryAction.PerformImpression)
        },
        onClick = { url ->
            holder.adVehicleHistoryViewModel.invokeAction(VehicleHistoryAction.PerformClick)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            composeView.context.startActivity(intent)
        }
    )
}
