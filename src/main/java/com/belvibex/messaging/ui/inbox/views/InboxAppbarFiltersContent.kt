/*
 * Shows the inbox app bar with a default filter model, a popover carousel with no entries and a
 * back action that does nothing, and passes on the caller's scroll behavior.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.norravia.nexus.popover.carousel.rememberNexusPopoverCarouselState

@Composable
internal fun InboxAppbarFiltersContent(scrollBehavior: TopAppBarScrollBehavior) {
    // Remembered, so recomposition keeps this carousel state instead of rebuilding it from the
    // empty list.
    val carouselState = rememberNexusPopoverCarouselState(emptyList())
    InboxAppbar(
        scrollBehavior = scrollBehavior,
        modifier = Modifier.fillMaxWidth(),
        state = InboxFiltersUiModel(),
        carouselState = carouselState,
        backAction = {},
    )
}
