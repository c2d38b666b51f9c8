/*
 * Carries the advert, dealer and tracking fields into the make-offer bottom sheet, and is
 * parcelable so it can be passed in a Bundle.
 */
package com.belvibex.messaging.ui.conversation.offer

import android.os.Parcelable

import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.participant.ParticipantUIData

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MakeOfferBottomSheetArgs(
    val advert: AdvertUIData,
    val dealer: ParticipantUIData,
    val trackingFields: Map<String, String>,
) : Parcelable
