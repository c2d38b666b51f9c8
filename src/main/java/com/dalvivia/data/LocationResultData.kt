/*
 * Parcelable holder for a chosen location. Region and city are always set, while the district
 * fields and the full location text may be null.
 */
package com.dalvivia.data

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize

@Parcelize
@StabilityInferred(parameters = 1) data class LocationResultData(
    val regionId: String,
    val regionName: String,
    val cityId: String,
    val cityName: String,
    val districtId: String?,
    val districtName: String?,
    val fullLocation: String?
): Parcelable
