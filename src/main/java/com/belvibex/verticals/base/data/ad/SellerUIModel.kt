/*
 * Holds a seller's display data, including phones, badges and active advert count, for passing
 * between Android components.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerUIModel(
    val id: String,
    val name: String,
    val logo: String,
    val businessName: String,
    val phones: List<String>,
    val dealerAdsUrl: String,
    val badges: BadgesUIModel,
    val registeredAt: String,
    val numberOfActiveAdverts: Int
) : Parcelable
