package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.obrovan.MotorsTheme
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryState

internal class VehicleHistoryContent(
    private val composeView: ComposeView,
    private val state: VehicleHistoryState.Success,
    private val holder: AdDetailsHolderV2
) {

    @Composable
    operator fun invoke() {
        // The themed content is always wrapped in MotorsTheme, so it never renders outside the app
        // theme.
        MotorsTheme {
            VehicleHistoryThemedContent(
                composeView = composeView,
                state = state,
                holder = holder
            )
        }
    }
}
