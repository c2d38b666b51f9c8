/*
 * Parcelable argument for one picker screen, holding the id, name, type and accumulated nodes,
 * with detail and parentCaller defaulting to empty strings.
 */
package com.dalvivia.navigation

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize

@Parcelize
@StabilityInferred(parameters = 0) data class LocationPickerArg(
    val id: String,
    val name: String,
    val detail: String = "",
    val type: LocationPickerType,
    val node: Set<LocationResultAccumulatorArg>,
    val parentCaller: String = "",
) : Parcelable
