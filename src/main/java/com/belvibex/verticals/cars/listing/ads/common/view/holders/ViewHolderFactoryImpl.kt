/*
 * Maps the integer view types a RecyclerView asks for to Ad view holders: 1 gives mosaic, 3 list,
 * 5 gallery, 7 featured dealer, and 2, 4 and 6 give an advertising slot, while any other type
 * gives null. One feature flag, read once when the factory is built, picks the V2 list, gallery
 * and mosaic holders for the whole life of the instance. Each builder inflates or hands over the
 * shared inflater and passes along the dependencies injected into the factory. Ad-slot and
 * featured-dealer holders each get a new tracker wrapped around the same CarsTracker.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvabex.AdsController
import com.dorvabex.BaxterListType
import com.common.AppProvider
import com.common.featureflag.providers.LaquesisProvider
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer.FeaturedDealerTrackingServiceImpl
import com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer.FeaturedDealerViewHolder
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

open class ViewHolderFactoryImpl(context: Context,
                            private val adsController: AdsController,
                            private val paramFieldsController: ParamFieldsController,
                            private val categoriesController: CategoriesController,
                            private val carsTracker: CarsTracker,
                            private val experimentProvider: LaquesisProvider,
                            private val baxterAdManager: BaxterAdManager,
                            private val isFavouriteAdUseCase: IsFavouriteAdUseCase) : ViewHolderFactory<Ad, BaseViewHolder<Ad>>() {
    /**
     * Built from the application context, because the Context passed to the constructor is not
     * kept as a field.
     */
    private var mInflater: LayoutInflater = LayoutInflater.from(context.applicationContext)
    /**
     * Read only here, so a flag change after construction has no effect until a new factory is
     * created.
     */
    private val netPricesFlag = AppProvider.featureFlag.isOn("CARS-52114")

    private fun buildAdViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<Ad> {
        // attachToRoot is false so the RecyclerView attaches the view itself. The cast throws
        // unless the layout's root is a BaxterAdView.
        val baxterAdView = mInflater.inflate(R.layout.view_baxter_ad, parent, false) as BaxterAdView
        // Ad slot view types: 2 grid, 4 list, 6 gallery
        val baxterListType = when (viewType) {
            2 -> BaxterListType.GRID
            4 -> BaxterListType.LIST
            6 -> BaxterListType.GALLERY
            else -> BaxterListType.LIST
        }

        // A fresh AdTrackerImpl is created for every ad-slot holder, and all of them report
        // through the one shared CarsTracker.
        return AdViewHolder(baxterAdView, adsController, baxterListType, paramFieldsController, categoriesController, AdTrackerImpl(carsTracker), baxterAdManager)
    }

    private fun buildCompatViewHolder(parent: ViewGroup): BaseViewHolder<Ad> {
        return if (netPricesFlag) {
            ListViewHolderV2(mInflater, parent, isFavouriteAdUseCase, experimentProvider)
        } else {
            ListViewHolder(mInflater, parent, isFavouriteAdUseCase, experimentProvider)
        }
    }

    private fun buildFeaturedDealerViewHolder(parent: ViewGroup): BaseViewHolder<Ad> {
        val layoutView = mInflater.inflate(R.layout.view_featured_dealer, parent, false)
        // Each featured-dealer holder gets its own tracking service built on the shared
        // CarsTracker.
        return FeaturedDealerViewHolder(view = layoutView, isFavouriteAdUseCase = isFavouriteAdUseCase,
            featuredDealerTrackingService = FeaturedDealerTrackingServiceImpl(carsTracker = carsTracker))
    }

    private fun buildGalleryViewHolder(parent: ViewGroup): BaseViewHolder<Ad> {
        return if (netPricesFlag) {
            GalleryViewHolderV2(mInflater, parent, isFavouriteAdUseCase)
        } else {
            GalleryViewHolder(mInflater, parent, isFavouriteAdUseCase)
        }
    }

    private fun buildMosaicViewHolder(parent: ViewGroup): BaseViewHolder<Ad> {
        return if (netPricesFlag) {
            MosaicViewHolderV2(mInflater.inflate(R.layout.listitem_mosaic_v2, parent, false), isFavouriteAdUseCase)
        } else {
            MosaicViewHolder(mInflater.inflate(R.layout.listitem_mosaic, parent, false), isFavouriteAdUseCase)
        }
    }

    /**
     * Returns null for any view type outside 1 to 7, so the caller must deal with an unmatched
     * type.
     */
    override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<Ad>? {
        return when (viewType) {
            1 -> buildMosaicViewHolder(parent)
            // The view type is passed through unchanged so that buildAdViewHolder can turn it into
            // the matching Baxter list type.
            2 -> buildAdViewHolder(2, parent)
            3 -> buildCompatViewHolder(parent)
            4 -> buildAdViewHolder(4, parent)
            5 -> buildGalleryViewHolder(parent)
            6 -> buildAdViewHolder(6, parent)
            7 -> buildFeaturedDealerViewHolder(parent)
            else -> null
        }
    }
}
