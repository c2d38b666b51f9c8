/*
 * Pairs two string lists with a placement model in a Parcelable value; parceling also writes the
 * nested model.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
 data class InfoUIModel(val exactMatches: List<String>,
                             val similarAds: List<String>,
                             val placement: PlacementUIModel) : Parcelable
