package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme

@Suppress("ktlint")
internal object NexusPopoverCarouselPreviewSurface {
    /**
     * Reuses the shared NexusPopoverCarouselPreviewContent instance as the Surface content instead
     * of building a new lambda on each recomposition.
     */
    @JvmField
    val carouselPreviewOnSurface: @Composable () -> Unit = {
        Surface(
            Modifier
                .fillMaxWidth()
                .padding(
                    NexusTheme.units.themeSpacingsUnits.space24.valueType.dp
                ),
            content = NexusPopoverCarouselPreviewContent.carouselPreview
        )
    }
}
