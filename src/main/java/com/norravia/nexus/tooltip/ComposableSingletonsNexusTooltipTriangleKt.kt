/*
 * Draws NexusTooltipArrow for every placement twice, first with LayoutDirection.Ltr and then with
 * Rtl. Each arrow sits in a row beside a label naming its placement, under a heading for its
 * direction. The direction is passed to the arrow as an argument rather than read from the
 * surrounding layout, so both sets appear on one screen whatever direction the device uses. All
 * arrows share the brand background colour.
 */
package com.norravia.nexus.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

@Suppress("ktlint", "detekt")
internal object ComposableSingletonsNexusTooltipTriangleKt {
    /**
     * Here padding comes before verticalScroll, so the space24 inset stays fixed around the
     * scrolling area instead of scrolling with the content as it does in the other grids.
     */
    internal val arrowsByDirectionPreview: @Composable () -> Unit = {
        val theme = NexusTheme
        Column(
            modifier = Modifier
                .padding(Dp(theme.units.themeSpacingsUnits.space24.valueType))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp(theme.units.themeSpacingsUnits.space16.valueType)),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                NexusText(
                    text = "LAYOUT DIRECTION: LTR",
                    style = theme.typography.headlineTypography.h3Bold
                )
                NexusTooltipPlacement.values().forEach {
                    // The label and arrow are top-aligned and spaced by space16, and the label is
                    // the placement interpolated through "$it", followed by a colon.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dp(theme.units.themeSpacingsUnits.space16.valueType)),
                        verticalAlignment = Alignment.Top,
                        content = {
                            NexusText(
                                text = "$it:",
                                style = theme.typography.headlineTypography.h4Bold
                            )
                            NexusTooltipArrow(
                                backgroundColor = theme.colors.globalColors.backgroundBrandPrimary,
                                placement = it,
                                layoutDirection = LayoutDirection.Ltr
                            )
                        })
                }
                NexusText(
                    text = "LAYOUT DIRECTION: RTL",
                    style = theme.typography.headlineTypography.h3Bold
                )
                NexusTooltipPlacement.values().forEach {
                    // This row is identical to the one above except for Rtl, so each placement's
                    // RTL arrow can be compared with its LTR row.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dp(theme.units.themeSpacingsUnits.space16.valueType)),
                        verticalAlignment = Alignment.Top,
                        content = {
                            NexusText(
                                text = "$it:",
                                style = theme.typography.headlineTypography.h4Bold
                            )
                            NexusTooltipArrow(
                                backgroundColor = theme.colors.globalColors.backgroundBrandPrimary,
                                placement = it,
                                layoutDirection = LayoutDirection.Rtl
                            )
                        })
                }
            })
    }
}
