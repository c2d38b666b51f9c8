package com.belvibex.verticals.cars.listing.ads.common.view.holder

import android.content.Context
import android.view.View
import com.belvibex.verticals.base.data.ad.Ad

/**
 * Fills an [AdHolder] from an ad; the context it was given is kept for the row's texts.
 */
class ContextAdBinder(private val context: Context?) {

    fun bind(holder: AdHolder, ad: Ad) {
        holder.title.text = ad.title
        holder.details.text = ad.subtitle.orEmpty().joinToString(" • ")
        holder.city.text = ad.city.orEmpty()
        holder.observed.visibility = if (ad.isObserved) View.VISIBLE else View.GONE
        holder.observed.contentDescription = context?.getString(com.belvibex.verticals.cars.R.string.obs_ads)
    }
}
