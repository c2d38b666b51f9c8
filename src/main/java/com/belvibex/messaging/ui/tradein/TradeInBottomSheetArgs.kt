/*
 * Parcelable bundle of the advert and participant data that a trade-in bottom sheet is opened
 * with.
 */
package com.belvibex.messaging.ui.tradein

import android.os.Parcelable
import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.participant.ParticipantUIData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeInBottomSheetArgs(
    val ad: AdvertUIData,
    val participant: ParticipantUIData
) : Parcelable
