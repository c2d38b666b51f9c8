/*
 * Shows one Ad in a promoted-ads row. View references are taken from the binding once, and each
 * bind call loads the image, fills the four text fields and replaces the row's click listener.
 */
package com.daltatix.promotedAds

import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.domain.model.buyerad.Ad
import com.belvibex.verticals.cars.databinding.ItemPromotedAdsBinding
import com.squareup.picasso.Picasso

@StabilityInferred(parameters = 0)
class PromotedAdsViewHolder(view: ItemPromotedAdsBinding) :
    RecyclerView.ViewHolder(view.root) {

    private val ivImage = view.imagePromotedAd
    private val tvTitle = view.titlePromotedAd
    private val tvSubTitle = view.subtitlePromotedAd
    private val tvPrice = view.pricePromotedAd
    private val tvCurrency = view.currencyPromotedAd

    fun bind(ad: Ad, itemClickListener: OnItemClickListener) {
        // RGB_565 stores no alpha and uses half the bytes of ARGB_8888, and fit() waits for the
        // view's measured size before centerCrop is applied.
        Picasso.get()
            .load(ad.image)
            .config(Bitmap.Config.RGB_565)
            .fit()
            .centerCrop()
            .into(ivImage)

        tvTitle.text = ad.title
        tvSubTitle.text = ad.subTitle
        tvPrice.text = ad.price
        tvCurrency.text = ad.currency
        itemView.setOnClickListener {
            itemClickListener.onItemClicked(ad, PromotedAdsType.PROMOTED)
        }
    }
}
