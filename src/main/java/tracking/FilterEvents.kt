/*
 * Tracking events for filter screens; the three data classes carry a per-instance dynamic event
 * name, the objects are fixed events.
 */
package tracking

import com.belvibex.tracking.annotation.DynamicTrackingEvent

sealed interface FilterEvents {
    data class FilterStart(override val dynamicName: String) : FilterEvents, DynamicTrackingEvent

    data class FilterEnd(override val dynamicName: String) : FilterEvents, DynamicTrackingEvent

    data class FilterValid(override val dynamicName: String) : FilterEvents, DynamicTrackingEvent

    object Search : FilterEvents
    object AdvancedSearchClick : FilterEvents
    object HomeCategoryClick : FilterEvents
    object DialogFiltersClear : FilterEvents
}
