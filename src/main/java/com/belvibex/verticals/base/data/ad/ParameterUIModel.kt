/*
 * Pairs a parameter key with display text, parcelable across Android components.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParameterUIModel(
    val key: String,
    val displayValue: String
) : Parcelable
