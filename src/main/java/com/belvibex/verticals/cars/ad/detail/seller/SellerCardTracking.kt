package com.belvibex.verticals.cars.ad.detail.seller

import com.belvibex.verticals.base.trackers.CarsTracker

/**
 * The seller card's events: "show all services", and a section (contacts, opening hours,
 * location) opened or closed, with its new collapsed state.
 */
internal fun CarsTracker.trackShowAllServices() = trackWithNinja("seller_card_show_all_services")

internal fun CarsTracker.trackSectionDirectContacts(collapsed: Boolean) = trackSection("direct_contacts", collapsed)

internal fun CarsTracker.trackSectionAdditionalContacts(collapsed: Boolean) = trackSection("additional_contacts", collapsed)

internal fun CarsTracker.trackSectionOpenHours(collapsed: Boolean) = trackSection("open_hours", collapsed)

internal fun CarsTracker.trackSectionLocation(collapsed: Boolean) = trackSection("location", collapsed)

private fun CarsTracker.trackSection(section: String, collapsed: Boolean) =
    trackWithNinja("seller_card_section", mapOf<String, Any>("section" to section, "collapsed" to collapsed))
