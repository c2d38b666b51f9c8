/*
 * Bundles three integers, simple, gallery and mosaic, into one parcelable value.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlacementUIModel(
    val simple: Int,
    val gallery: Int,
    val mosaic: Int
) : Parcelable
