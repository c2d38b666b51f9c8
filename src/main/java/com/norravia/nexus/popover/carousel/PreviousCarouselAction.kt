/*
 * Wraps one backward step of the carousel state as a plain no-argument function for use as a
 * callback.
 */
package com.norravia.nexus.popover.carousel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviousCarouselAction(
    private val scope: CoroutineScope,
    private val carouselState: NexusPopoverCarouselState<NexusPopoverCarouselPreviewItem>
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the backward step runs later in a coroutine on the supplied scope.
        scope.launch {
            carouselState.previous()
        }
    }
}
