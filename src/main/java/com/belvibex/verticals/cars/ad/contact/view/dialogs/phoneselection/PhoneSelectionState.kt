/*
 * Immutable state holding the same two fields as the fragment arguments.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

data class PhoneSelectionState(
    val phones: List<PhoneItem>,
    val trackingParams: PhoneSelectionTrackingArgs,
)
