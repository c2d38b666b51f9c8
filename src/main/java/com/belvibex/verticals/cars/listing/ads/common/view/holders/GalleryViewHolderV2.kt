/*
 * Binds one Ad into a listing row that shows a photo pager with a page counter, the title, the
 * price, year and mileage, the fuel type, a promoted badge, a favourite toggle and a highlight
 * border. bind hands the ad to one private setter per area of the row. The setters that branch set
 * the text or visibility of their views on each branch, so a recycled row does not keep values
 * from the ad it showed before. A single pager adapter is built per holder and is pointed at each
 * newly bound ad. The companion invoke inflates the binding and builds the holder.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belvibex.verticals.base.adapters.CarsListGalleryRowPagerAdapter
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.helpers.FavoritesHelper
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.base.widgets.views.FuelContainer
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.DI
import com.belvibex.verticals.cars.databinding.ListitemGalleryV2Binding
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase

class GalleryViewHolderV2(
    private val binding: ListitemGalleryV2Binding,
    private val isFavouriteAdUseCase: IsFavouriteAdUseCase
) : BaseViewHolder<Ad>(binding.root) {

    /**
     * Created once per holder with an empty list, then reused for every ad; setPhoto swaps in the
     * ad, the row position and the images on each bind.
     */
    private val adapter: CarsListGalleryRowPagerAdapter = CarsListGalleryRowPagerAdapter(
        binding.adContainer.counterIndex.context.applicationContext,
        ArrayList(),
        binding.adContainer.galleryPager,
        null,
        binding.adContainer.counterIndex,
        DI.get().provideCarsTracker()
    )

    /**
     * Lazy, so the string resource is looked up once, on the first setPrices call.
     */
    private val netPricePrefix: String by lazy {
        ContextCompat.getString(itemView.context, R.string.net_price_listing)
    }

    private fun setParams(ad: Ad) {
        with(binding.adContainer) {
            val listingParams = ad.listingParams
            val size: Int? = listingParams?.size
            // A null list, a null size and an empty list are all handled the same way: both fields
            // are cleared.
            if (listingParams == null || size == null || size == 0) {
                year.text = ""
                mileage.text = ""
                return
            }
            // The value of each entry is read from its index 1. The first entry fills year and the
            // second fills mileage, and any further entries are ignored. With one entry, year is
            // set and mileage is cleared. The trim predicate strips spaces and control characters
            // from the year only.
            when (size) {
                1 -> {
                    year.text = listingParams[0][1].trim { it <= ' ' }
                    mileage.text = ""
                }

                else -> {
                    year.text = listingParams[0][1].trim { it <= ' ' }
                    mileage.text = listingParams[1][1]
                }
            }
        }
    }

    private fun setPrices(ad: Ad) {
        binding.adContainer.priceView.setPrices(ad.label, ad.netPrice, netPricePrefix)
    }

    private fun setText(ad: Ad) {
        with(binding.adContainer) {
            title.text = CarsStringUtils.fromHtml(ad.title)
        }
    }

    private fun setPromoted(ad: Ad) {
        binding.adContainer.includePromotedView.promotedView.visibility =
            if (ad.isPromoted == true) View.VISIBLE else View.GONE
    }

    private fun setPhoto(ad: Ad, pos: Int) {
        // A null photo collection counts as zero, so the row falls through to the no-photo
        // placeholder.
        val photoCount = ad.photos?.size() ?: 0
        if (photoCount > 0) {
            adapter.ad = ad
            // Pending image loads are stopped before the row position and images are replaced.
            adapter.stopLoadingImagesTasks()
            adapter.rowPosition = pos
            adapter.setImages(ad.getPhotosListFromAd())
            // A tap on a page reports this ad and the tapped page index to itemClickListener.
            adapter.setGalleryRowItemPressedListener { itemPosition, _, _ ->
                itemClickListener.invoke(ad, itemPosition)
            }
            with(binding.adContainer) {
                galleryPager.visibility = View.VISIBLE
                galleryPager.adapter = adapter
                // Opens the pager on the page index stored on the ad.
                galleryPager.setCurrentItem(ad.galleryPosition)
                counterIndex.text = "1"
                counterTotal.text = photoCount.toString()

                noPhoto.nophoto.visibility = View.GONE
                counterIndex.visibility = View.VISIBLE
                counterSeparator.visibility = View.VISIBLE
                counterTotal.visibility = View.VISIBLE
            }
        } else {
            with(binding.adContainer) {
                galleryPager.visibility = View.GONE
                counterIndex.visibility = View.GONE
                counterSeparator.visibility = View.GONE
                counterTotal.visibility = View.GONE

                noPhoto.nophoto.visibility = View.VISIBLE
                // Tapping the placeholder reports the ad with index 0.
                noPhoto.nophoto.setOnClickListener {
                    itemClickListener.invoke(ad, 0)
                }
            }
        }
    }

    private fun setObservedState(ad: Ad) = with(binding.adContainer) {
        observedLayout.isEnabled = true
        observedLayout.isClickable = true
        // The favourite flag is re-read from the use case on every bind and written back onto the
        // ad, replacing whatever value the ad arrived with.
        ad.isObserved = isFavouriteAdUseCase(ad.id)
        FavoritesHelper.setFavouritesForGalleryView(
            false,
            ad.isObserved,
            observedLayout
        )
        FavoritesHelper.setListener(
            observedLayout,
            ad,
            5,
            favouriteListener,
            isFavouriteAdUseCase
        )
    }

    private fun setHighlightedState(ad: Ad) {
        binding.listitemGalleryHighlightBorder.visibility =
            if (ad.highlighted == true) View.VISIBLE else View.GONE
    }

    private fun setFuel(ad: Ad) {
        // When the ad has no fuel type, the fuel view is hidden.
        if (ad.fuelType != null) {
            with(binding.adContainer.carFuel) {
                visibility = View.VISIBLE
                setFuelType(
                    FuelContainer.getFuelDefinition(
                        ad.fuelType, DI.get().provideAppConfig()
                    ),
                    ContextCompat.getColor(itemView.context, R.color.ad_list_gallery_grey_text),
                    true
                )
            }
        } else {
            binding.adContainer.carFuel.visibility = View.GONE
        }
    }

    override fun bind(data: Ad, pos: Int) {
        // Stores the bound ad on the row view as its tag.
        itemView.tag = data

        setText(data)
        setPrices(data)
        setParams(data)
        setPromoted(data)
        setPhoto(data, pos)
        setObservedState(data)
        setFuel(data)
        setHighlightedState(data)
    }

    companion object {

        operator fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            isFavouriteAdUseCase: IsFavouriteAdUseCase
        ): GalleryViewHolderV2 {
            // attachToParent is false because the RecyclerView attaches the item view itself.
            val binding = ListitemGalleryV2Binding.inflate(layoutInflater, parent, false)
            return GalleryViewHolderV2(binding, isFavouriteAdUseCase)
        }
    }
}
