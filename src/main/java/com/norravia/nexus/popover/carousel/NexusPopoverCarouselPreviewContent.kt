/*
 * Lays out a scrollable preview column with one button and three popover carousels that all share
 * a single carousel state, built from every NexusPopoverCarouselPreviewItem in declaration order.
 * Each carousel is bound to a different item and labelled with that item's name. Each button click
 * calls state.next() on the shared state. Because the 240dp bottom padding comes after
 * verticalScroll in the modifier chain, it adds scrollable space below the last carousel rather
 * than outer spacing.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import kotlinx.coroutines.launch

@Suppress("ktlint")
internal object NexusPopoverCarouselPreviewContent {
    @JvmField
    val carouselPreview: @Composable () -> Unit = {
        val coroutineScope = rememberCoroutineScope()
        val items = NexusPopoverCarouselPreviewItem.values().toList()
        val state = rememberNexusPopoverCarouselState(items)
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    NexusTheme.units.themeSpacingsUnits.space24.valueType.dp
                )
                .verticalScroll(rememberScrollState())
                .padding(bottom = 240.dp),
            verticalArrangement = Arrangement.spacedBy(
                NexusTheme.units.themeSpacingsUnits.space48.valueType.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                NexusButton(
                    type = NexusButtonType.SecondaryLarge("Show Popover 1!"),
                    onClick = {
                        coroutineScope.launch {
                            // next() runs in a coroutine from rememberCoroutineScope, which is
                            // tied to this preview's composition and cancelled when it leaves. The
                            // same state object is passed to all three carousels below.
                            state.next()
                        }
                    }
                )

                NexusPopoverCarousel(
                    "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                    NexusPopoverCarouselPreviewItem.ITEM_1,
                    state
                ) {
                    // The anchor content is just the enum constant's name, for example ITEM_1, so
                    // each carousel's target is labelled with the item it is bound to.
                    Text(NexusPopoverCarouselPreviewItem.ITEM_1.name)
                }

                NexusPopoverCarousel(
                    "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                    NexusPopoverCarouselPreviewItem.ITEM_2,
                    state
                ) {
                    Text(NexusPopoverCarouselPreviewItem.ITEM_2.name)
                }

                NexusPopoverCarousel(
                    "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                    NexusPopoverCarouselPreviewItem.ITEM_3,
                    state
                ) {
                    Text(NexusPopoverCarouselPreviewItem.ITEM_3.name)
                }
            }
        )
    }
}
