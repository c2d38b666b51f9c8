/*
 * Sends location picker analytics to EventTracker for taps on region, city and district rows,
 * suggestion and my-location taps, and the device location permission prompt. Every event except
 * the prompt impression goes through trackEvent as an EVENT. Each such event carries a string map
 * with the calling page or origin under touch_point_page, plus whichever region, city and district
 * ids apply. The prompt impression is sent as an IMPRESSION with an empty map.
 */
package com.dalvivia.tracking

import com.belvibex.tracking.annotation.EventType.EVENT
import com.belvibex.tracking.annotation.EventType.IMPRESSION
import com.belvibex.tracking.implementation.EventTracker
import com.dalvivia.data.LocationResultData
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType.CITY
import com.dalvivia.navigation.LocationPickerType.DISTRICT
import com.dalvivia.navigation.LocationPickerType.REGION
import com.dalvivia.navigation.LocationResultAccumulatorArg
import com.dalvivia.ui.fragment.OpenNextLevelData

import javax.inject.Inject

class LocationTracker @Inject constructor(
    private val eventTracker: EventTracker
) {

    /**
     * The tapped row's id fills the key for the level being shown, and the ids of higher levels
     * come from the picker argument. For example, on a CITY level with arg.id "5" and tapped id
     * "12", the event carries region_id "5" and city_id "12".
     */
    fun trackLocationClick(arg: LocationPickerArg, data: OpenNextLevelData) {
        val parentCaller = arg.parentCaller
        val id = data.id
        val pageMap = mapOf("touch_point_page" to parentCaller)
        when (arg.type) {
            REGION -> trackRegion(pageMap + mapOf(REGION_ID to id))
            CITY -> trackCity(
                pageMap + mapOf(
                    REGION_ID to arg.id,
                    CITY_ID to id
                )
            )
            DISTRICT -> trackDistrict(
                pageMap + mapOf(
                    CITY_ID to (arg.node.last() as LocationResultAccumulatorArg).id,
                    REGION_ID to arg.id,
                    DISTRICT_ID to id
                )
            )
        }
    }

    /**
     * Unlike row clicks, all three ids come from the chosen location data. A null district is sent
     * as an empty string.
     */
    fun trackAutoSuggestionModelClick(arg: LocationPickerArg, locationData: LocationResultData) {
        val parentCaller = arg.parentCaller
        val regionId = locationData.regionId
        val cityId = locationData.cityId
        val districtId = locationData.districtId
        trackEvent(
            name = SUGGESTED_CLICK,
            params = mapOf(
                "touch_point_page" to parentCaller,
                REGION_ID to regionId,
                CITY_ID to cityId,
                DISTRICT_ID to districtId.orEmpty()
            )
        )
    }

    /**
     * Sends the same parameters as the suggestion click, under the my-location event name.
     */
    fun trackMyLocationClick(arg: LocationPickerArg, locationData: LocationResultData) {
        val parentCaller = arg.parentCaller
        val regionId = locationData.regionId
        val cityId = locationData.cityId
        val districtId = locationData.districtId
        trackEvent(
            name = MY_LOC_CLICK,
            params = mapOf(
                "touch_point_page" to parentCaller,
                REGION_ID to regionId,
                CITY_ID to cityId,
                DISTRICT_ID to districtId.orEmpty()
            )
        )
    }

    /**
     * Calls eventTracker directly because trackEvent always sends the EVENT type.
     */
    fun trackPromptDeviceLocationPermission() {
        eventTracker.track(LOC_PROMPT, IMPRESSION, emptyMap())
    }

    /**
     * The chosen button goes under touch_point_button and the page it was shown on under
     * touch_point_page.
     */
    fun trackPromptDeviceLocationPermissionClick(origin: String, option: String) {
        trackEvent(
            name = LOC_PROMPT_CLICK,
            params = mapOf(
                "touch_point_button" to option,
                "touch_point_page" to origin
            )
        )
    }

    private fun trackRegion(values: Map<String, String>) = trackEvent(REGION_CLICK, values)

    private fun trackCity(values: Map<String, String>) = trackEvent(CITY_CLICK, values)

    private fun trackDistrict(values: Map<String, String>) = trackEvent(DISTRICT_CLICK, values)

    /**
     * The empty default lets an event go out with no fields, though every caller here passes a
     * map.
     */
    private fun trackEvent(name: String, params: Map<String, String> = emptyMap()) {
        eventTracker.track(name, EVENT, params)
    }

    companion object {
        private const val CITY_CLICK = "city_click"
        private const val REGION_CLICK = "region_click"
        private const val DISTRICT_CLICK = "district_click"
        private const val SUGGESTED_CLICK = "suggested_location_click"
        private const val MY_LOC_CLICK = "my_location_click"
        private const val LOC_PROMPT = "location_prompt"
        private const val LOC_PROMPT_CLICK = "location_prompt_click"

        private const val REGION_ID = "region_id"
        private const val CITY_ID = "city_id"
        private const val DISTRICT_ID = "district_id"
    }
}
