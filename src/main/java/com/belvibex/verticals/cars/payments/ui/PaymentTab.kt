/*
 * Parcelable value for one payments tab, holding its position, type, label and selected state.
 */
package com.belvibex.verticals.cars.payments.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentTab(
    val position: Int,
    val type: PaymentsTabs,
    val tabName: String,
    val isSelected: Boolean
) : Parcelable
