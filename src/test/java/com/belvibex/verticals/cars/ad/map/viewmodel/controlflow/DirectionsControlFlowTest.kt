/*
 * Robolectric tests that parse directions JSON with Jackson, map it with DirectionsEntityMapper
 * and pass the result to DirectionsControlFlow.notifyViewWithRoute. A response with a route must
 * lead to a DrawRouteOnMap event that carries the leg's distance and duration texts and the
 * route's path points. A ZERO_RESULTS response with no routes must lead to a RouteNotFound event
 * instead.
 */
package com.belvibex.verticals.cars.ad.map.viewmodel.controlflow

import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.base.data.net.responses.directions.GoogleDirectionsResponse
import com.belvibex.verticals.cars.ad.map.viewmodel.mapper.DirectionsEntityMapper
import com.belvibex.verticals.cars.ad.map.viewmodel.viewdata.DirectionsViewData
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DirectionsControlFlowTest {

    /**
     * The LiveData is created fresh for each test and receives whatever event notifyViewWithRoute
     * sets on it.
     */
    private val liveData = MutableLiveData<DirectionsViewData>()

    /**
     * The Kotlin module lets Jackson build Kotlin classes through their constructors, so the JSON
     * feeds the same response type that the mapper takes.
     */
    private fun answer(json: String) = DirectionsEntityMapper()
        .map(ObjectMapper().registerModule(KotlinModule.Builder().build()).readValue(json, GoogleDirectionsResponse::class.java))

    @Test
    fun aFoundRouteIsDrawnWithItsDistanceAndTime() {
        DirectionsControlFlow.notifyViewWithRoute(liveData, answer(
            """{"status":"OK","routes":[{"legs":[{"distance":{"text":"12.4 km","value":12400},
               "duration":{"text":"18 mins","value":1080}}],"overview_polyline":{"points":"_p~iF~ps|U_ulLnnqC"}}]}"""
        ))

        val viewData = liveData.value!!
        assertEquals(DirectionsViewData.Event.DrawRouteOnMap, viewData.event)
        val leg = viewData.route.route!!.legs.single()
        assertEquals("12.4 km, 18 mins", "${leg.distance.text}, ${leg.duration.text}")
        // The mapped route is expected to hold two points in pathList for this response.
        assertEquals(2, viewData.route.route!!.pathList.size)
    }

    @Test
    fun noRouteTellsTheUserSo() {
        // The routes list is empty, so there is no leg to draw and only the event is checked.
        DirectionsControlFlow.notifyViewWithRoute(liveData, answer("""{"status":"ZERO_RESULTS","routes":[]}"""))

        assertEquals(DirectionsViewData.Event.RouteNotFound, liveData.value!!.event)
    }
}
