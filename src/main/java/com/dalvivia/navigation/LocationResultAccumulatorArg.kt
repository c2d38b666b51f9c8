/*
 * Parcelable value holding one chosen location's id, name, detail and picker level.
 */
package com.dalvivia.navigation

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocationResultAccumulatorArg(
    val id: String,
    val name: String,
    val detail: String,
    val type: LocationPickerType
) : Parcelable
