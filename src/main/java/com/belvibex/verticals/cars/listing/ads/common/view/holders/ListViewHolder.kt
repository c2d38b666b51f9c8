/*
 * Fills a compact list row. The shared fields come from the base bind; then this holder sets the
 * photo or its placeholder, a grey fuel icon, the favourite heart from the stored favourites, and
 * the row's click.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.common.featureflag.providers.LaquesisProvider
import com.belvibex.verticals.base.data.PhotoSize
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.helpers.FavoritesHelper
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.squareup.picasso.Picasso

/**
 * List row of the results without net prices: photo, title, price, year and mileage, fuel and the
 * favourite heart. Title, price, params and the promoted label come from CommonViewHolder.
 */
class ListViewHolder(
    view: View,
    private val isFavouriteAdUseCase: IsFavouriteAdUseCase
) : CommonViewHolder(view) {

    private val noPhoto: View = view.findViewById(R.id.nophoto)

    /**
     * Assigns the base class's photo view from this layout before any bind can use it.
     */
    init {
        photo = view.findViewById(R.id.photo)
    }

    private fun setPhoto(ad: Ad) {
        val photos = ad.photos
        // Only the first photo is loaded, at small size. RGB_565 uses half the memory per pixel of
        // ARGB_8888, and fit with centerCrop fills the view without distortion. With no photos the
        // placeholder replaces the image view.
        if (photos != null && photos.size() > 0) {
            noPhoto.isVisible = false
            photo.isVisible = true
            Picasso.get()
                .load(photos.getPhotoUrl(0, PhotoSize.SMALL))
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .into(photo)
        } else {
            noPhoto.isVisible = true
            photo.isVisible = false
        }
    }

    private fun setObservedState(ad: Ad) {
        observedLayout.isEnabled = true
        observedLayout.isClickable = true
        // The favourite state is looked up again on every bind and written back to the ad, so a
        // recycled row shows the current state, not the one the ad arrived with.
        ad.isObserved = isFavouriteAdUseCase(ad.id)
        FavoritesHelper.setFavouritesForListView(false, ad.isObserved, observedLayout)
        FavoritesHelper.setListener(observedLayout, ad, 3, favouriteListener, isFavouriteAdUseCase)
    }

    override fun bind(ad: Ad, position: Int) {
        super.bind(ad, position)
        setPhoto(ad)
        setFuel(ad, ContextCompat.getColor(itemView.context, R.color.ad_list_gallery_grey_text), false)
        setObservedState(ad)
        setClickListenerInView(itemView, ad, position)
    }

    companion object {
        /**
         * Lets callers write ListViewHolder(inflater, parent, useCase, provider); listitem_compat
         * is inflated without attaching it to the parent, and the RecyclerView attaches it later.
         */
        operator fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            isFavouriteAdUseCase: IsFavouriteAdUseCase,
            @Suppress("UNUSED_PARAMETER") experimentProvider: LaquesisProvider
        ) = ListViewHolder(layoutInflater.inflate(R.layout.listitem_compat, parent, false), isFavouriteAdUseCase)
    }
}
