/*
 * Carries two seller badge flags in a Parcelable value for passing between Android components.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BadgesUIModel(val isVerifiedDealer: Boolean,
                         val isFastReplyUser: Boolean) : Parcelable
