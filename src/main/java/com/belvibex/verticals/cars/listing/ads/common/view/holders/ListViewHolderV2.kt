/*
 * Binds one Ad to a car listing card by filling the views under binding.includeContainer. bind
 * runs a fixed chain of setters: photo, title, price, label, fuel, logos, params, promotion
 * styling, favourite state, service options, and finally the click listener. Most setters set
 * visibility or text in both branches, so binding the same views to another Ad clears the previous
 * ad's values. setObservedState writes the favourite lookup back into the Ad. The companion invoke
 * inflates the layout and builds the holder in one call.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.common.featureflag.providers.LaquesisProvider
import com.belvibex.verticals.base.data.PhotoSize
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.helpers.FavoritesHelper
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ListitemCompatV2Binding
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belviria.domain.entities.PostCategory
import com.squareup.picasso.Picasso
import kotlin.math.min

class ListViewHolderV2(
    private val binding: ListitemCompatV2Binding,
    private val isFavouriteAdUseCase: IsFavouriteAdUseCase,
    private val experimentProvider: LaquesisProvider
) : BaseViewHolder<Ad>(binding.root) {

    /**
     * Each colour and string is read from itemView's context on first use and then kept for the
     * life of the holder.
     */
    private val normalObservedTintColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.ds_color_black)
    }

    private val promotedObservedTintColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.ds_color_blue_03)
    }

    private val netPricePrefix by lazy {
        ContextCompat.getString(itemView.context, R.string.net_price_listing)
    }

    /**
     * pos is not used for display; it is only captured by the click listener set at the end.
     */
    override fun bind(data: Ad, pos: Int) {
        with(binding.includeContainer) {

            setPhoto(data)
            setTitle(data)
            setPrice(data)
            setPriceDetails(data)
            setFuel(data)
            setDealerLogo(data)
            setParams(data)
            setAdPromoted(data)
            setObservedState(data)

            val context = itemView.context
            loadServices(context, data)
            val view = listItemContainer
            setClickListenerInView(view, data, pos)
        }
    }

    /**
     * Blank labels hide the view. For example, "  Net\nprice " becomes "Netprice", because line
     * breaks left after trimming are removed rather than replaced with a space.
     */
    private fun setPriceDetails(ad: Ad) {
        binding.includeContainer.priceDetails.apply {
            val labelSmall = ad.labelSmall
            // Trims control characters and spaces (<= ' ') from both ends
            if (labelSmall != null && !TextUtils.isEmpty(labelSmall.trim { it <= ' ' })) {
                visibility = View.VISIBLE
                text = labelSmall.trim { it <= ' ' }.replace("\n", "")
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * When fuelType or its value is null, icon and text are both hidden but the text is not
     * cleared.
     */
    private fun setFuel(ad: Ad) {
        binding.includeContainer.apply {
            val value = ad.fuelType?.value
            value?.let {
                carFuelText.text = it
                carFuelIcon.setImageResource(R.drawable.ic_car_features_fuel)
            }
            carFuelIcon.isVisible = value != null
            carFuelText.isVisible = value != null
        }
    }

    private fun setPrice(ad: Ad) {
        binding.includeContainer.priceView.setPrices(ad.label, ad.netPrice, netPricePrefix)
    }

    private fun setTitle(ad: Ad) {
        binding.includeContainer.title.text = CarsStringUtils.fromHtml(ad.title)
    }

    /**
     * Only the first photo at SMALL size is loaded; a null or empty photo list shows the noPhoto
     * view instead. Picasso's fit() waits until the ImageView has been measured, then centerCrop
     * scales the bitmap to fill those bounds.
     */
    private fun setPhoto(ad: Ad) {
        binding.includeContainer.apply {
            val photos = ad.photos

            if (photos != null && photos.size() > 0) {
                noPhoto.isVisible = false
                photo.isVisible = true
                photo.scaleType = ImageView.ScaleType.CENTER_CROP
                val photoUrl = photos.getPhotoUrl(0, PhotoSize.SMALL)
                Picasso.get()
                    .load(photoUrl)
                    .config(Bitmap.Config.ARGB_4444)
                    .fit()
                    .centerCrop()
                    .into(photo)
            } else {
                noPhoto.isVisible = true
                photo.isVisible = false
            }
        }
    }

    /**
     * && binds tighter than ||, so a non-empty brand logo is enough on its own. A dealer logo
     * counts only when dealerLogoInResults is true, and null is treated as false. Example:
     * brandLogo null, dealerLogo "x", flag null gives false.
     */
    private fun hasDealerLogo(ad: Ad): Boolean {
        val brandLogo = ad.brandLogo
        val dealerLogo = ad.dealerLogo
        val dealerLogoInResult = ad.dealerLogoInResults ?: false
        return (brandLogo?.isNotEmpty() == true ||
                dealerLogo?.isNotEmpty() == true && dealerLogoInResult)
    }

    /**
     * The container is shown when hasDealerLogo holds. Inside it, a missing brand logo swaps in
     * the dummy image. The dealer logo image uses the same non-empty-and-flag test as
     * hasDealerLogo.
     */
    private fun setDealerLogo(ad: Ad) {
        val hasDealerLogo = hasDealerLogo(ad)
        val brandLogo = ad.brandLogo
        val dealerLogo = ad.dealerLogo
        val dealerLogoInResult = ad.dealerLogoInResults ?: false
        binding.includeContainer.apply {
            logoAndBrandContainer.visibility = if (hasDealerLogo) View.VISIBLE else View.GONE

            if (hasDealerLogo) {

                if (brandLogo.isNullOrEmpty()) {
                    imageViewBrandLogo.visibility = View.GONE
                    imageViewDummyLogo.visibility = View.VISIBLE
                } else {
                    imageViewBrandLogo.visibility = View.VISIBLE
                    Picasso.get().load(brandLogo).into(imageViewBrandLogo)
                    imageViewDummyLogo.visibility = View.GONE
                }

                if (dealerLogo.isNullOrEmpty() || !dealerLogoInResult) {
                    imageViewDealerLogo.visibility = View.GONE
                } else {
                    imageViewDealerLogo.visibility = View.VISIBLE
                    Picasso.get().load(dealerLogo).into(imageViewDealerLogo)
                }
            }
        }
    }

    /**
     * Each listingParams entry is read at index 1, so every entry used needs at least two
     * elements. With one entry only the year is set, trimmed and prefixed with " • ", and mileage
     * is cleared. With two or more entries the second fills mileage untrimmed, and any further
     * entries are ignored.
     */
    private fun setParams(ad: Ad) {
        binding.includeContainer.apply {
            val listingParams = ad.listingParams
            if (listingParams != null && listingParams.isNotEmpty()) {
                if (listingParams.size == 1) {
                    year.text = " $UNICODE_BULLET ${listingParams[0][1].trim { it <= ' ' }}"
                    mileage.text = ""
                    // Leaves only the apply block, so the function simply ends here.
                    return@apply
                } else {
                    year.text = " $UNICODE_BULLET ${listingParams[0][1].trim { it <= ' ' }}"
                    mileage.text = " $UNICODE_BULLET ${listingParams[1][1]}"
                }
            } else {
                year.text = ""
                mileage.text = ""
            }
        }
    }

    /**
     * The promoted badge and the highlighted styling come from separate flags, and a null flag
     * counts as false. Highlighting also changes the observe icon's tint.
     */
    private fun setAdPromoted(ad: Ad) {
        binding.includeContainer.apply {
            includePromotedView.promotedView.isVisible = ad.isPromoted == true
            if (ad.highlighted == true) {
                listItemContainer.setBackgroundResource(R.drawable.box_outline_highlight_v2)
                observeAd.setColorFilter(promotedObservedTintColor)
            } else {
                listItemContainer.setBackgroundResource(R.drawable.box_outline_normal_v2)
                observeAd.setColorFilter(normalObservedTintColor)
            }
        }
    }

    /**
     * Favourite state is looked up again on every bind instead of trusting ad.isObserved, and the
     * result replaces the ad's field. Enabled and clickable are forced back on first.
     */
    private fun setObservedState(ad: Ad) {
        binding.includeContainer.apply {
            observeAd.isEnabled = true
            observeAd.isClickable = true
            val isFavourite = isFavouriteAdUseCase(ad.id)
            ad.isObserved = isFavourite
            FavoritesHelper.setFavouritesForNexusListView(false, ad.isObserved, observeAd)
            FavoritesHelper.setListener(
                observeAd,
                ad,
                listType = 3,
                favouriteListener,
                isFavouriteAdUseCase
            )
        }
    }
    /**
     * The lambda keeps the ad and pos from this bind; a later bind replaces the listener.
     */
    private fun setClickListenerInView(view: View, ad: Ad, pos: Int) {
        view.setOnClickListener { itemClickListener(ad, pos) }
    }

    /**
     * The return below leaves loadServices itself, because let is inline. Each bind installs a new
     * two-column GridLayoutManager and adapter.
     */
    private fun loadServices(context: Context, ad: Ad) {
        binding.includeContainer.let { binding ->
            val includeAdCardListService = binding.includeAdCardListService
            val adServiceOption = ad.adServiceOptions
            if (adServiceOption.isNullOrEmpty()) {
                includeAdCardListService.adCardListServicesContainer.visibility = View.GONE
                return
            }
            trackTestImpressionForPartsServicesExperiment(ad.categoryId)
            includeAdCardListService.adCardListServicesContainer.visibility = View.VISIBLE
            loadDealerName(ad)
            includeAdCardListService.servicesOptionsList.layoutManager = GridLayoutManager(context, 2)
            // At most four options are shown. For example, six options give the first four as two
            // rows of two, and three options give three.
            val sizeToLoad = min(adServiceOption.size, 4)
            val adapter = ListServicesOptionsAdapter(adServiceOption.subList(0, sizeToLoad))
            includeAdCardListService.servicesOptionsList.adapter = adapter
        }
    }

    /**
     * Runs only when the services block is visible; an empty or null username hides the seller
     * name.
     */
    private fun loadDealerName(ad: Ad) {
        binding.includeContainer.let { binding ->
            val includeAdCardListService = binding.includeAdCardListService
            if (!ad.username.isNullOrEmpty()) {
                includeAdCardListService.servicesSellerName.text = ad.username
                includeAdCardListService.servicesSellerName.visibility = View.VISIBLE
            } else {
                includeAdCardListService.servicesSellerName.visibility = View.GONE
            }
        }
    }

    /**
     * A null categoryId is passed to the check as 0. The variant is only requested for ids that
     * PostCategory.isParts accepts.
     */
    private fun trackTestImpressionForPartsServicesExperiment(categoryId: String?) {
        if (PostCategory.isParts( categoryId?.toInt() ?: 0 )) {
            val isExperimentControl = experimentProvider
                .getVariant("CARS-42452").equals("B", ignoreCase = true)
        }
    }

    companion object {
        /**
         * Placed before each listing param as a separator.
         */
        const val UNICODE_BULLET = "\u2022"

        /**
         * The binding is inflated with attachToParent false: parent supplies layout parameters,
         * but the view is not added to it.
         */
        operator fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            isFavouriteAdUseCase: IsFavouriteAdUseCase,
            experimentProvider: LaquesisProvider
        ) = ListViewHolderV2(
            ListitemCompatV2Binding.inflate(layoutInflater, parent, false),
            isFavouriteAdUseCase,
            experimentProvider
        )
    }
}
