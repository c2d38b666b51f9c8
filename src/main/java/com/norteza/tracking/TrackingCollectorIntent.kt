/*
 * Defines the actions sent to the tracking collector: clearing the list or the selection, copying
 * or sharing the selected events, and selecting or unselecting one item.
 */
package com.norteza.tracking

import com.evtavia.udf.BaseIntent

sealed class TrackingCollectorIntent : BaseIntent.Intent() {
    object CleanList : TrackingCollectorIntent()

    object ClearSelected : TrackingCollectorIntent()

    object CopySelected : TrackingCollectorIntent()

    object ShareSelected : TrackingCollectorIntent()

    data class SelectEvent(val event: TrackingEventItem) : TrackingCollectorIntent()

    data class UnselectEvent(val event: TrackingEventItem) : TrackingCollectorIntent()
}
