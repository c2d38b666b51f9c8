/*
 * Parcelable seller, ad and category identifiers and category name that travel with the phone
 * list.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhoneSelectionTrackingArgs(
    val sellerId: String,
    val adId: String,
    val catL1Id: String,
    val catL1Name: String,
) : Parcelable
