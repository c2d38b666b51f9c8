/*
 * @Parcelize generates the Parcelable code, so the phone list and tracking fields can travel
 * together in a Bundle.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhoneSelectionFragmentArgs(
    val phones: List<PhoneItem>,
    val trackingParams: PhoneSelectionTrackingArgs,
) : Parcelable
