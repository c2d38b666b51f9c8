/*
 * Sends a filter event to the tracker. The when picks the event name: fixed objects map to literal
 * names, while start, end and valid events use their own dynamicName. Every branch uses
 * EventType.EVENT and empty event parameters, so the parameters sent are only the category id and
 * touch point page from commonParams.
 */
package tracking

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

fun EventTrackerInterface.track(event: FilterEvents, commonParams: FiltersCommonTrackingParams) {
    val (eventName, eventType, eventParams) =
        when (event) {
            is FilterEvents.AdvancedSearchClick -> {
                Triple("advanced_search_click", EventType.EVENT, emptyMap<String, String>())
            }

            is FilterEvents.DialogFiltersClear -> {
                Triple("dialog_filters_clear", EventType.EVENT, emptyMap<String, String>())
            }

            is FilterEvents.FilterEnd -> {
                Triple(event.dynamicName, EventType.EVENT, emptyMap<String, String>())
            }

            is FilterEvents.FilterStart -> {
                Triple(event.dynamicName, EventType.EVENT, emptyMap<String, String>())
            }

            is FilterEvents.FilterValid -> {
                Triple(event.dynamicName, EventType.EVENT, emptyMap<String, String>())
            }

            is FilterEvents.HomeCategoryClick -> {
                Triple("home_category_click", EventType.EVENT, emptyMap<String, String>())
            }

            is FilterEvents.Search -> {
                Triple("search", EventType.EVENT, emptyMap<String, String>())
            }
        }
    val commonTrackingParams = mapOf(
        "cat_l1_id" to commonParams.catL1Id,
        "touch_point_page" to commonParams.touchPointPage,
    )
    // In the map sum, keys from eventParams override matching common keys, since the right-hand
    // map wins.
    track(eventName, eventType, commonTrackingParams + eventParams)
}
