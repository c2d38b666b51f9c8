package com.belvibex.verticals.cars.dealer.pages

import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.ad.map.view.helpers.MapHelper
import com.belvibex.verticals.cars.dealer.DealerData
import com.google.android.gms.maps.model.LatLng

/**
 * Where a dealer or stand is on the map: MapHelper's calls for dealer data beside its calls for
 * ads.
 */
fun MapHelper.getMapCoordinates(dealer: DealerData<Dealer.OpeningHourV2>): LatLng =
    LatLng(dealer.mapLat.toDouble(), dealer.mapLon.toDouble())

/**
 * Dealers give their exact place, so they are drawn as a pin (radius 0), never as an area.
 */
@Suppress("UNUSED_PARAMETER")
fun MapHelper.getMapRadius(dealer: DealerData<Dealer.OpeningHourV2>): Int = 0
