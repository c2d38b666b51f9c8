/*
 * Builds the seller location section: a collapsible section holds an address row and a lite-mode
 * Google map that is added as a child fragment of the given fragment. Nothing is built unless that
 * fragment is attached. When the map becomes ready, its controls are turned off and the camera
 * moves to the seller's location and zoom. It then draws either a pin or a radius circle. Taps on
 * the map or on the address row both call onMapClicked.
 */
package com.belvibex.verticals.cars.ad.detail.seller.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.belvibex.domain.seller.SellerInfo
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.widgets.CollapsibleSection
import com.belvibex.verticals.cars.ad.map.view.helpers.MapHelper
import com.belvibex.verticals.cars.databinding.AdDetailsSellerMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.views.ViewUtils

class LocationsBindings {

    fun prepare(
        containerToAdd: ViewGroup,
        fragment: Fragment,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onMapClicked: () -> Unit,
        onCollapseListener: ((Boolean) -> Unit)?
    ) {
        val context = containerToAdd.context
        // Returning here leaves containerToAdd and its visibility unchanged, because the child
        // fragment manager used below needs an attached fragment.
        if (!fragment.isAdded) return
        val collapsibleSection = CollapsibleSection.Builder.build(
            context,
            context.getString(R.string.ad_page_seller_location_map),
            onCollapseListener
        )
        containerToAdd.addView(collapsibleSection)
        val sellerMapBinding = AdDetailsSellerMapBinding.inflate(
            LayoutInflater.from(context),
            collapsibleSection,
            false
        )
        collapsibleSection.setContainerView(sellerMapBinding.root)

        val sellerLocationContainer = sellerMapBinding.additionalSellerLocationContainer
        val sellerLocation = sellerMapBinding.additionalSellerLocation

        // The address row is hidden for an empty address, but its click listener is still set.
        sellerLocationContainer.visibility = if(sellerInfo.address.isNotEmpty()) View.VISIBLE else View.GONE
        sellerLocationContainer.setOnClickListener {
            onMapClicked()
        }
        sellerLocation.text = ViewUtils.underlineString(sellerInfo.address)

        // sellerInfo.location must be non-null. Otherwise the !! throws after the section has
        // already been added to the container.
        val location = sellerInfo.location!!

        // Lite mode renders a static map. The toolbar and scroll gestures are turned off here and
        // again on the map object in the ready callback.
        val options = GoogleMapOptions()
        options.liteMode(true)
        options.mapToolbarEnabled(false)
        options.scrollGesturesEnabled(false)
        val supportMapFragment = SupportMapFragment.newInstance(options)
        // The map fragment goes into seller_map, which is part of the layout inflated above.
        // commitAllowingStateLoss lets the transaction run even after the host's state has been
        // saved.
        fragment
            .childFragmentManager
            .beginTransaction()
            .add(
                com.belvibex.verticals.cars.R.id.seller_map,
                supportMapFragment
            )
            .commitAllowingStateLoss()
        // Looked up now so the ready callback can hide the whole map container.
        val mapContainer = collapsibleSection.findViewById<LinearLayout>(com.belvibex.verticals.cars.R.id.ad_details_seller_map_container)

        // The callback runs later, so location, context and mapContainer are captured for use
        // there.
        supportMapFragment.getMapAsync { map ->
            Log.d("Seller Card", "Map Ready")
            if (map == null) {
                mapContainer.visibility = View.GONE
            }
            map!!.uiSettings.isMapToolbarEnabled = false
            map.uiSettings.isScrollGesturesEnabled = false
            //MAP TYPE NORMAL
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            //DISABLE TRAFFIC
            map.isTrafficEnabled = false
            //DISABLE INTERIOR VIEW
            map.isIndoorEnabled = false
            //ENABLE 3D BUILDINGS
            map.isBuildingsEnabled = true
            //DISABLE ZOOM CONTROLS IN MIDDLE
            map.uiSettings.isZoomControlsEnabled = false
            // The tapped position is only logged; every tap calls onMapClicked.
            map.setOnMapClickListener { lng ->
                Log.d("Seller Card", "Click on map: ${lng?.latitude}")
                onMapClicked()
            }
            val latLng = LatLng(location.latitude, location.longitude)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, location.zoom.toFloat()))
            // toInt truncates, so a fractional radius such as 0.7 becomes 0 and gets the pin
            // instead of a circle.
            val radius = location.radius.toInt()
            if (radius == 0) {
                map.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location))
                )
            } else {
                map.addCircle(MapHelper.createCircle(context, latLng, radius))
            }
        }
        // Expansion happens right away, while the map content appears later once the map is ready.
        if (isSectionExpanded) {
            collapsibleSection.expandSection()
        }
        containerToAdd.visibility = View.VISIBLE
    }
}
