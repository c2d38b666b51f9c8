/*
 * Parcelable arguments for an advert tab: the adverts to list and the tab type they belong to.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import android.os.Parcelable
import com.belvibex.messaging.profile.buyer.BuyersProfile
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyerProfileAdvertTabFragmentArgs(
    val adverts : List<BuyersProfile.Advert>,
    val type: BuyerProfileAdvertTabType
) : Parcelable
