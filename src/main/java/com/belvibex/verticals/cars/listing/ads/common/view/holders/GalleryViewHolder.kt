/*
 * Shows an ad row as a swipeable photo gallery. bind first runs the CommonViewHolder binding, then
 * fills the pager or a no-photo placeholder, refreshes and draws the favourite state, sets the
 * fuel line in grey and toggles the highlight border. One pager adapter is built per holder and
 * reused on every bind, with its ad, row position and images swapped each time. Taps on a photo
 * report its index to itemClickListener, and a tap on the placeholder reports index 0.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belvibex.verticals.base.adapters.CarsListGalleryRowPagerAdapter
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.helpers.FavoritesHelper
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.DI
import com.belvibex.verticals.cars.databinding.ListitemGalleryBinding
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase

class GalleryViewHolder(
    private val binding: ListitemGalleryBinding,
    private val isFavouriteAdUseCase: IsFavouriteAdUseCase
) : CommonViewHolder(binding.root) {

    /**
     * Built once with the application context and the cars tracker from DI, then reconfigured in
     * setPhoto rather than recreated.
     */
    private var adapter =
        CarsListGalleryRowPagerAdapter(
            binding.adContainer.counterIndex.context.applicationContext, mutableListOf(),
            binding.adContainer.galleryPager, null, binding.adContainer.counterIndex, DI.get().provideCarsTracker()
        )

    private fun setHighlightedState(isHighlighted: Boolean) {
        binding.listitemGalleryHighlightBorder.isVisible = isHighlighted
    }

    private fun setObservedState(ad: Ad) {
        // The observed control is re-enabled on every bind, because a recycled holder keeps
        // whatever state its previous row left.
        observedLayout.isEnabled = true
        observedLayout.isClickable = true
        // Refresh the favourite state before rendering it.
        ad.isObserved = isFavouriteAdUseCase.invoke(ad.id)
        val observed = ad.isObserved
        FavoritesHelper.setFavouritesForGalleryView(false, observed, observedLayout)
        FavoritesHelper.setListener(
            observedLayout,
            ad,
            5,
            favouriteListener,
            isFavouriteAdUseCase
        )
    }

    private fun setPhoto(ad: Ad, position: Int) {
        // A null photos collection is counted as zero photos, which leads to the placeholder
        // branch.
        val photosCount = if (ad.photos != null) ad.photos!!.size() else 0
        if (photosCount > 0) {
            adapter.ad = ad
            // The adapter is shared across binds, so pending image loads are stopped before the
            // ad's images replace the old ones.
            adapter.stopLoadingImagesTasks()
            adapter.rowPosition = position
            adapter.images = ad.getPhotosListFromAd()
            adapter.setGalleryRowItemPressedListener { index, _, _ ->
                itemClickListener(ad, index)
            }
            binding.adContainer.galleryPager.visibility = View.VISIBLE
            binding.adContainer.galleryPager.adapter = adapter
            // The pager opens at the ad's stored galleryPosition, while the total counter shows
            // the photo count.
            binding.adContainer.galleryPager.currentItem = ad.galleryPosition
            binding.adContainer.counterIndex.text = "1"
            binding.adContainer.counterTotal.text = photosCount.toString()
            binding.adContainer.noPhoto.nophoto.visibility = View.GONE
            binding.adContainer.counterIndex.visibility = View.VISIBLE
            binding.adContainer.counterSeparator.visibility = View.VISIBLE
            binding.adContainer.counterTotal.visibility = View.VISIBLE
        } else {
            // With no photos, the pager and all three counter views are hidden, and only the
            // placeholder is shown.
            binding.adContainer.galleryPager.visibility = View.GONE
            binding.adContainer.counterIndex.visibility = View.GONE
            binding.adContainer.counterSeparator.visibility = View.GONE
            binding.adContainer.counterTotal.visibility = View.GONE
            binding.adContainer.noPhoto.nophoto.visibility = View.VISIBLE
            binding.adContainer.noPhoto.nophoto.setOnClickListener { itemClickListener(ad, 0) }
        }
    }

    override fun bind(data: Ad, pos: Int) {
        // The common fields are bound before the gallery-specific parts.
        super.bind(data, pos)
        setPhoto(data, pos)
        setObservedState(data)
        setFuel(data, ContextCompat.getColor(itemView.context, R.color.ad_list_gallery_grey_text), true)
        // A null highlighted flag is treated as not highlighted.
        setHighlightedState(data.highlighted ?: false)
    }
    companion object {
        /**
         * The invoke operator lets callers write GalleryViewHolder(layoutInflater, parent,
         * useCase) as if it were a constructor. The layout is inflated without attaching it to the
         * parent.
         */
        operator fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            isFavouriteAdUseCase: IsFavouriteAdUseCase
        ): GalleryViewHolder {
            val inflater = ListitemGalleryBinding.inflate(layoutInflater, parent, false)
            return GalleryViewHolder(inflater, isFavouriteAdUseCase)
        }
    }
}
