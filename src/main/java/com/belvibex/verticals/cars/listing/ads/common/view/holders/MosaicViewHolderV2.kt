/*
 * Binds one mosaic cell. It sizes the header and loads the first photo. It fills in the title,
 * gross and net price, year, mileage, fuel and favourite heart, and shows the promoted and
 * highlight marks. The header height is drawn at random the first time an ad id is bound, then
 * read back from the companion map, which every instance of this class shares, so an ad keeps its
 * height however often cells are recycled.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belvibex.verticals.base.data.PhotoSize
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.helpers.FavoritesHelper
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.base.widgets.views.FuelContainer
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.DI
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.squareup.picasso.Picasso
import com.views.AdPriceViewV2
import com.views.ViewUtils
import java.util.Random

/**
 * Staggered mosaic cell with gross and net price. Like MosaicViewHolder, each ad gets a random
 * header height once, kept by ad id in a cache of its own, so scrolling back keeps the shape.
 */
class MosaicViewHolderV2(
    view: View,
    private val isFavouriteAdUseCase: IsFavouriteAdUseCase
) : BaseViewHolder<Ad>(view) {

    private val container: View = view.findViewById(R.id.container)
    private val headerContainer: View = view.findViewById(R.id.headerContainer)
    private val carImage: ImageView = view.findViewById(R.id.carImage)
    private val noPhoto: View = view.findViewById(R.id.nophoto)
    private val carName: TextView = view.findViewById(R.id.carName)
    private val priceView: AdPriceViewV2 = view.findViewById(R.id.priceView)
    private val carYear: TextView = view.findViewById(R.id.carYear)
    private val carMileage: TextView = view.findViewById(R.id.carMileage)
    private val carFuel: FuelContainer = view.findViewById(R.id.carFuel)
    private val carObserved: ImageView = view.findViewById(R.id.observedLayout)
    private val promotedView: View = view.findViewById(R.id.promotedView)
    private val highlightView: View = view.findViewById(R.id.listitem_mosaic_highlight_border)
    /**
     * The header width is set to this dimension on every bind, whatever width the cell is given.
     */
    private val minCellWidth = view.resources.getDimensionPixelSize(R.dimen.mosaic_cell_width)

    /**
     * Read once, on the first bind, then reused for every ad this holder shows.
     */
    private val netPricePrefix by lazy {
        ContextCompat.getString(itemView.context, R.string.net_price_listing)
    }

    private fun randomHeight(): Int {
        // Returns min plus a value below range. For example, if the two convert to 80 and 260
        // pixels, the result is 260 to 339. A range of zero pixels would make nextInt throw.
        val range = ViewUtils.convertDpToPixel(40f, itemView.context).toInt()
        val min = ViewUtils.convertDpToPixel(130f, itemView.context).toInt()
        return Random().nextInt(range) + min
    }

    private fun updateViewSize(ad: Ad) {
        val params = headerContainer.layoutParams as RelativeLayout.LayoutParams
        // A cached height wins, and only an unseen ad id gets a new random one; that height is
        // stored just below, so the first bind fixes the shape.
        params.height = mosaicSizes[ad.id] ?: randomHeight()
        params.width = minCellWidth
        headerContainer.layoutParams = params
        mosaicSizes[ad.id] = params.height
    }

    private fun setPhoto(ad: Ad) {
        val photos = ad.photos
        if (photos == null || photos.size() <= 0) {
            noPhoto.isVisible = true
            carImage.isVisible = false
        } else {
            noPhoto.isVisible = false
            carImage.isVisible = true
            // Set in code because no fit() is used here: Picasso hands over the full bitmap, and
            // the view crops it to the header's height.
            carImage.scaleType = ImageView.ScaleType.CENTER_CROP
            Picasso.get()
                .load(photos.getPhotoUrl(0, PhotoSize.SMALL))
                .placeholder(ColorDrawable(Color.WHITE))
                .config(Bitmap.Config.RGB_565)
                .into(carImage)
        }
    }

    /**
     * Year from the first listing param and mileage from the second, element [1] of each.
     */
    private fun setParams(ad: Ad) {
        // Missing params give empty text: with a single param the mileage stays blank, and with
        // none both do. Values are trimmed of surrounding spaces.
        val params = ad.listingParams.orEmpty()
        carYear.text = params.getOrNull(0)?.get(1)?.trim().orEmpty()
        carMileage.text = params.getOrNull(1)?.get(1)?.trim().orEmpty()
    }

    private fun setFuel(ad: Ad) {
        if (ad.fuelType != null) {
            carFuel.visibility = View.VISIBLE
            // The fuel icon takes the year text's current colour, so it matches the params line.
            carFuel.setFuelType(
                FuelContainer.getFuelDefinition(ad.fuelType, DI.get().provideAppConfig()),
                carYear.currentTextColor,
                false
            )
        } else {
            carFuel.visibility = View.GONE
        }
    }

    private fun setObservedState(ad: Ad) {
        carObserved.isEnabled = true
        carObserved.isClickable = true
        // The favourite state is looked up on each bind and written back to the ad before the
        // heart is drawn and its listener is set.
        ad.isObserved = isFavouriteAdUseCase(ad.id)
        FavoritesHelper.setFavouritesForMosaic(false, ad.isObserved, carObserved)
        FavoritesHelper.setListener(carObserved, ad, 1, favouriteListener, isFavouriteAdUseCase)
    }

    override fun bind(data: Ad, pos: Int) {
        itemView.tag = data
        updateViewSize(data)
        setPhoto(data)
        carName.text = CarsStringUtils.fromHtml(data.title)
        priceView.setPrices(data.label, data.netPrice, netPricePrefix)
        setParams(data)
        setFuel(data)
        setObservedState(data)
        // Both flags are nullable and compared with true, so null hides the mark.
        promotedView.isVisible = data.isPromoted == true
        highlightView.isVisible = data.highlighted == true
        // The click passes the position captured at bind time, not the holder's current one.
        container.setOnClickListener { itemClickListener(data, pos) }
    }

    companion object {
        /**
         * Shared by all V2 cells; the listing clears it when the layout or the screen changes.
         */
        private val mosaicSizes = HashMap<String, Int>()

        @JvmStatic
        fun getMosaicSizes(): HashMap<String, Int> = mosaicSizes
    }
}
