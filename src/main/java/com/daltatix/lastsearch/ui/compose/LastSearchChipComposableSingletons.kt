/*
 * Builds composable lambdas that show the chip list and a single chip from fixed text filters,
 * with click handlers that do nothing. chipListPreviewOnSurface passes chipListPreview as the
 * content of a Surface padded by the theme's space24 unit. Any edit to the chip list therefore
 * shows up in both lambdas.
 */
package com.daltatix.lastsearch.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.norravia.nexus.foundations.composetheme.NexusTheme

internal object LastSearchChipComposableSingletons {
    /**
     * Four TextFilterOnly filters give ListOfChips a fixed sample, and clicks on any item are
     * ignored.
     */
    val chipListPreview: @Composable () -> Unit = {
        ListOfChips(
            listOf(
                FilterUiModel.TextFilterOnly("to 200 000 zł"),
                FilterUiModel.TextFilterOnly("from 2015"),
                FilterUiModel.TextFilterOnly("Petrol"),
                FilterUiModel.TextFilterOnly("to 150 000 km")
            ),
            onItemClicked = {}
        )
    }
    val chipListPreviewOnSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space24.valueType)),
            content = chipListPreview
        )
    }
    /**
     * Shows a single chip on its own, without the padded Surface that chipListPreviewOnSurface puts
     * around the list.
     */
    val singleChipPreview: @Composable () -> Unit = {
        LastSearchChip(
            filter = FilterUiModel.TextFilterOnly("to 200 000 zł"),
            onChipClicked = {}
        )
    }
}
