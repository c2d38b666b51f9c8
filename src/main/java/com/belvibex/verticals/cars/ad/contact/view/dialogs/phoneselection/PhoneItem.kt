/*
 * Wraps one phone number as a Parcelable value for bundles.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhoneItem(
    val phone: String
) : Parcelable
