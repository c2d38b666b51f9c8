/*
 * Wraps a carousel-state reset as a no-argument function; each call launches the reset in the
 * supplied coroutine scope.
 */
package com.norravia.nexus.popover.carousel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PopoverCarouselResetAction(
    private val scope: CoroutineScope,
    private val carouselState: NexusPopoverCarouselState<NexusPopoverCarouselPreviewItem>,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            carouselState.reset()
        }
    }
}
