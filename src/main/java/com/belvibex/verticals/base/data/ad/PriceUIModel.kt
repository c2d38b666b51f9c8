/*
 * Pairs a price value string with its currency code, parcelable between components.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceUIModel(
    val value: String,
    val currencyCode: String
) : Parcelable
