package com.belvibex.verticals.base.data.location

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The place the location picker returns under the "location" extra: the name to show, a detail
 * line (the enclosing place) and the ids of its region, city and district (null when not chosen).
 */
@Parcelize
data class LocationResult(
    val name: String?,
    val details: String?,
    val regionId: String?,
    val cityId: String?,
    val districtId: String?
) : Parcelable
