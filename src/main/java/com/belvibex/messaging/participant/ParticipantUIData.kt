/*
 * Parcelable participant data that picks a display name, falling back to the email's local part.
 */
package com.belvibex.messaging.participant

import android.os.Parcelable

import com.belvibex.messaging.profile.buyer.BuyersProfile

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParticipantUIData constructor(
    val id: String,
    val numericId: String,
    val email: String,
    val name: String,
    val phones: List<String> = emptyList(),
    val type: Type? = null,
    val buyersProfile: BuyersProfile? = null,
): Parcelable {
    enum class Type {
        BUYER, SELLER
    }

    val emailLabel: String
        get() = email.split("@").firstOrNull() ?: ""

    /**
     * Not written to the parcel; unparceling runs the constructor again, which recomputes it.
     */
    @IgnoredOnParcel
    val displayName = if(name.isBlank()) emailLabel else name
}
