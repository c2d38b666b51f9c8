package com.belvibex.verticals.cars.ad.detail.viewmodel.state

/**
 * What the ad pager keeps across recreation: its listing type and position, the per-ad flags and
 * whether a favourite was changed while it was open.
 */
class AdDetailState(
    var isFavoriteStateChanged: Boolean = false,
    var adFlags: HashMap<String, Boolean> = HashMap(),
    var listingType: String? = null,
    var position: Int = 0,
)
