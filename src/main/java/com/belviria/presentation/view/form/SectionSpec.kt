/*
 * Parcelable description of a form section. isRequired and nrRequiredFields are computed from the
 * child widget specs at construction, are not written to the parcel, and are computed again after
 * unparceling.
 */
package com.belviria.presentation.view.form

import android.os.Parcelable

import com.belviria.domain.entities.SectionType

import belvibex.ds.SectionData

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SectionSpec(
    override val id: Int,
    override val children: List<WidgetSpec> = emptyList(),
    val title: String,
    val type: SectionType,
    val code: String
) : Parcelable, SectionData {
    @IgnoredOnParcel
    val isRequired = children.any { it.isRequired }

    @IgnoredOnParcel
    val nrRequiredFields = children.count { it.isRequired }
}
