/*
 * Describes one form widget as a parcelable value whose constructor fields travel through a
 * Parcel, while its initial value and validator live only in memory.
 */
package com.belviria.presentation.view.form

import android.os.Parcel
import android.os.Parcelable

import com.belviria.domain.Value
import com.belviria.domain.validators.ValueValidator

import belvibex.ds.WidgetData

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WidgetSpec(
    override val id: String,
    override val type: String,
    val title: String,
    val isRequired: Boolean,
    val inputType: Int = 1,
    val suffix: String? = null
) : Parcelable, WidgetData {

    /**
     * Skipped when parceling, so a restored instance has null here until it is set again; body
     * properties are also left out of equals and copy.
     */
    @IgnoredOnParcel
    var initialValue: Value<*>? = null

    /**
     * Like initialValue, this is null again after the instance is restored from a Parcel.
     */
    @IgnoredOnParcel
    var validator: ValueValidator? = null
}
