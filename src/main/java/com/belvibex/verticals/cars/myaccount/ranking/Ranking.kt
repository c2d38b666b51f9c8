/*
 * Parcelize generates the Parcelable code, so one ad's rank, page and result count can travel in
 * Intents or Bundles.
 */
package com.belvibex.verticals.cars.myaccount.ranking

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Ranking(
    val ranking: Int,
    val totalResults: Int,
    val page: Int,
    val adId: String,
    val description: String,
    val isOutdated: Boolean
) : Parcelable
