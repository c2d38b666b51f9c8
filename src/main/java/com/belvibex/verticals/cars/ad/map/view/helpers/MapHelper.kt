package com.belvibex.verticals.cars.ad.map.view.helpers

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * How an ad's location is drawn: a pin at its exact place, or a circle when only the area is known.
 */
object MapHelper {

    private const val CIRCLE_FILL_ALPHA = 0x40

    /**
     * The ad's coordinates, or null when it has none.
     */
    @JvmStatic
    fun getMapCoordinates(ad: Ad): LatLng? {
        val lat = ad.mapLat ?: return null
        val lon = ad.mapLon ?: return null
        return LatLng(lat.toDouble(), lon.toDouble())
    }

    /**
     * The radius in metres of the area around the ad's place; 0 when the exact place is shown.
     */
    @JvmStatic
    fun getMapRadius(ad: Ad): Int =
        if (ad.mapShowDetailed == true) 0 else ad.mapRadius?.toInt() ?: 0

    @JvmStatic
    fun createMarker(ad: Ad, location: LatLng): MarkerOptions =
        MarkerOptions()
            .position(location)
            .title(ad.title)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location))

    @JvmStatic
    fun createCircle(context: Context, location: LatLng, radius: Int): CircleOptions {
        val color = ContextCompat.getColor(context, R.color.map_area)
        return CircleOptions()
            .center(location)
            .radius(radius.toDouble())
            .strokeColor(color)
            .strokeWidth(2f)
            .fillColor(Color.argb(CIRCLE_FILL_ALPHA, Color.red(color), Color.green(color), Color.blue(color)))
    }
}
