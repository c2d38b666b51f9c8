/*
 * A Parcelable data class for a field or header entry, read from JSON by Jackson with unknown
 * properties ignored. isChecked is its only var, so selection can change in place.
 */
package com.belvibex.verticals.cars.search.view.fragments

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize data class FieldView(
    val label: String = "",
    val name: String = "",
    val value: String?,
    val count: String = "",
    val type: String = "",
    val isHeader: Boolean = false,
    var isChecked: Boolean = false,
    val header: FieldView? = null
) : Parcelable
