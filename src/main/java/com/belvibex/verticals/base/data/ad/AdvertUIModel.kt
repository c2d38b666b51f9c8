/*
 * Holds one advert's display data in a Parcelable value that can travel in Android bundles and
 * intents.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdvertUIModel(val id: String,
                         val title: String,
                         val url: String,
                         val price: PriceUIModel,
                         val categoryId: String,
                         val thumbnail: String,
                         val parameters: MutableList<ParameterUIModel>) : Parcelable
