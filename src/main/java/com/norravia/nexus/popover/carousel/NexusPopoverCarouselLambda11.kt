package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme

@Suppress("ktlint")
internal object NexusPopoverCarouselLambda11 {
    /**
     * Reuses the shared Lambda10 instance as the Surface content instead of building a new lambda
     * on each recomposition.
     */
    @JvmField
    val lambda11: @Composable () -> Unit = {
        Surface(
            Modifier
                .fillMaxWidth()
                .padding(
                    NexusTheme.units.themeSpacingsUnits.space24.valueType.dp
                ),
            content = NexusPopoverCarouselLambda10.lambda10
        )
    }
}
