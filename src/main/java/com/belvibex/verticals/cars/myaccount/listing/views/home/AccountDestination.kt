package com.belvibex.verticals.cars.myaccount.listing.views.home

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Use this as input value for AccountActivity.startActivityForDestination,
 * i.e.
 *
 * AccountActivity.startActivityForDestination(context, INVOICES)
 */
@Parcelize
enum class AccountDestination : Parcelable {
    /**
     * Parcelable, so it can travel in the activity's Intent extras.
     */
    INVOICES
}
