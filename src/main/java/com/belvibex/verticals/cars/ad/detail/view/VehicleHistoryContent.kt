package com.belvibex.verticals.cars.ad.detail.view

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryAction
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryComposable
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryState

/**
 * Built only for a loaded vehicle history.
 */
internal class VehicleHistoryContent(
    private val view: ComposeView,
    private val state: VehicleHistoryState.Success,
    private val holder: AdDetailsHolderV2
) {

    @Composable
    operator fun invoke() {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // On click, the history click is tracked first, then an ACTION_VIEW intent opens the URL
        // in whichever app handles it.
        VehicleHistoryComposable(
            data = state,
            isStandVirtual = holder.adVehicleHistoryViewModel.isStandVirtual(),
            onImpression = {
                holder.adVehicleHistoryViewModel.invokeAction(VehicleHistoryAction.PerformImpression)
            },
            onClick = { url ->
                holder.adVehicleHistoryViewModel.invokeAction(VehicleHistoryAction.PerformClick)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
            }
        )
    }
}
