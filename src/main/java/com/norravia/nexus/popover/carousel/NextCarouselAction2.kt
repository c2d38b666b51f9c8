/*
 * Exposes advancing the carousel state by one item as a function value taking no arguments.
 */
package com.norravia.nexus.popover.carousel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextCarouselAction2(
    private val scope: CoroutineScope,
    private val carouselState: NexusPopoverCarouselState<NexusPopoverCarouselPreviewItem>
) : () -> Unit {
    override fun invoke() {
        // The caller isn't blocked; the state changes whenever the launched coroutine runs.
        scope.launch {
            carouselState.next()
        }
    }
}
