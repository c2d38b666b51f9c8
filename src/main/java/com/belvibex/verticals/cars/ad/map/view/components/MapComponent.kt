/*
 * Draws an ad's location, the user-location controls and an optional route on a GoogleMap, and
 * remembers the chosen map type. The map arrives through onMapReady and stays null until then.
 * drawRoute and setMapType do nothing without it, while setupMap and its helpers dereference it
 * with !!, so setupMap must be called only after onMapReady. setupMap places the camera and a
 * marker or circle at the ad's coordinates, applies UI settings and the map type, then calls
 * drawRoute. drawRoute adds a two-layer polyline, reports the first leg through onDirectionsDrawn
 * and refits the camera to the route.
 */
package com.belvibex.verticals.cars.ad.map.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.net.responses.directions.MapLeg
import com.belvibex.verticals.base.data.net.responses.directions.MapRoute
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.map.view.helpers.MapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions

class MapComponent private constructor(private val context: Context, private val onDirectionsDrawn: (String?) -> Unit) : LifecycleObserver {

    /**
     * Kept separately so getMapType can report the type. setupMap stores it before applying it to
     * the map.
     */
    private var mapType = DEFAULT_MAP_TYPE
    private var googleMap: GoogleMap? = null

    private fun addMarkerOnMap(ad: Ad, adLocation: LatLng) {
        val mapRadius: Int = MapHelper.getMapRadius(ad)
        // A radius of 0 shows an exact pin, and any other radius draws a circle of that size
        // instead.
        if (mapRadius == 0) {
            this.googleMap!!.addMarker(MapHelper.createMarker(ad, adLocation))
        } else {
            this.googleMap!!.addCircle(MapHelper.createCircle(context, adLocation, mapRadius))
        }
    }

    private fun centerMapOnMarker(ad: Ad, adLocation: LatLng) {
        // The zoom passes through toInt, so only a whole zoom level reaches the camera. When it is
        // null, the camera is left where it is.
        val mapZoom = ad.mapZoom?.toInt()
        if (mapZoom != null) {
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(adLocation, mapZoom.toFloat()))
        }
    }

    private fun generateBoundsForRoute(points: List<LatLng>): LatLngBounds {
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // points must not be empty.
        val builder = LatLngBounds.Builder()
        for (point in points) {
            builder.include(point)
        }
        return builder.build()
    }

    private fun setMapPadding(visible: Boolean) {
        val resources = context.resources
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.mapButtonsPadding)
        val defaultPadding = resources.getDimensionPixelSize(R.dimen.mapButtonsPaddingBottom)
        // Padding is skipped while the map is not ready. With visible true, only the bottom edge
        // uses mapButtonsPaddingBottom.
        googleMap?.let {
            when (visible) {
                true -> it.setPadding(bottomPadding, bottomPadding, bottomPadding, defaultPadding)
                false -> it.setPadding(
                    bottomPadding,
                    bottomPadding,
                    bottomPadding,
                    bottomPadding
                )
            }
        }
    }

    private fun setupMapSettings(currentLocation: Location?) {
        googleMap!!.uiSettings.apply {
            isCompassEnabled = true
            isZoomControlsEnabled = true
            isMapToolbarEnabled = true
            // The my-location button is shown only when a current location was supplied.
            isMyLocationButtonEnabled = currentLocation != null
        }
    }

    fun drawRoute(route: MapRoute?) {
        if (googleMap == null || route == null) {
            return
        }
        // pathList is required (!!) and feeds only the camera bounds, while route.directions feeds
        // the drawn lines.
        val points = route.pathList!!
        val boundsBuilder = generateBoundsForRoute(points)
        val resources = context.resources
        // The outline polyline is added first, so the second line with the route colour lies over
        // it.
        val outlineOptions: PolylineOptions = PolylineOptions()
            .apply {
                geodesic(true)
                addAll(route.directions)
                color(Color.BLACK)
                width(resources.getDimension(R.dimen.map_route_line_stroke_width))
            }
        val centerLineOptions: PolylineOptions = PolylineOptions()
            .apply {
                geodesic(true)
                addAll(route.directions)
                color(ContextCompat.getColor(context, R.color.map_route))
                width(resources.getDimension(R.dimen.map_route_line_width))
            }

        googleMap!!.addPolyline(outlineOptions)
        googleMap!!.addPolyline(centerLineOptions)

        val routes: List<MapLeg>? = route.legs
        if (routes != null && routes.isNotEmpty()) {
            val leg = routes[0]
            // For example, a first leg with distance "12 km" and duration "15 mins" yields "12 km,
            // 15 mins". With no legs, the callback is not called.
            val subTitle: String = "${leg.distance.text}, ${leg.duration.text}"
            onDirectionsDrawn(subTitle)
        }
        setMapPadding(true)
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val padding = 70 // offset from edges of the map in pixels
        // This replaces the centering done by centerMapOnMarker. The bounds are fitted inside the
        // full display size with a 70 px margin, and this overload does not wait for the map to be
        // laid out.
        googleMap!!.moveCamera(
            CameraUpdateFactory
                .newLatLngBounds(boundsBuilder, width, height, padding)
        )
    }

    fun setMapType(mapType: Int) {
        googleMap?.let {
            // The type is stored only when the map exists, so a call before onMapReady is lost
            // entirely.
            this.mapType = mapType
            it.mapType = mapType
        }
    }

    @SuppressLint("MissingPermission")
    fun setupMap(
        ad: Ad, locationPermissionsComponent: LocationPermissionsComponent,
        route: MapRoute?, currentLocation: Location?, mapType: Int
    ) {
        this.mapType = mapType
        setMapPadding(true)
        val adLocation = MapHelper.getMapCoordinates(ad)
        if (adLocation != null) {
            centerMapOnMarker(ad, adLocation)
            addMarkerOnMap(ad, adLocation)
        }
        setupMapSettings(currentLocation)
        // My-location is enabled only after the permission check, which is why the lint warning is
        // suppressed on this method.
        if (locationPermissionsComponent.hasLocationRuntimePermission(context)) {
            googleMap!!.isMyLocationEnabled = true
        }
        googleMap!!.mapType = mapType
        // drawRoute returns early for a null route, leaving the camera on the ad's marker.
        drawRoute(route)
    }

    fun getMapType(): Int {
        return mapType
    }

    fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    companion object {
        const val DEFAULT_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL

        fun bindObserver(
            lifecycle: Lifecycle,
            context: Context,
            onDirectionsDrawn: (String?) -> Unit
        ) = MapComponent(context, onDirectionsDrawn).also {
            lifecycle.addObserver(it)
        }
    }

}
