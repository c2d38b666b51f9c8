/*
 * Shows a paged list of car ads that the user can switch between mosaic, list and gallery layouts,
 * and routes taps to ad details, an external partner page or a dealer page. The chosen layout is
 * stored through UserManager and read back on every access of currentViewTypeSaved, so
 * changeToViewType must run once on first view creation or state restore to make the layout
 * manager, decoration and adapter match it. The options menu is only enabled after data loads, and
 * its icon and checked item mirror the stored type. A favourites count sampled in onPause and
 * compared in onResume decides whether rows are rebound, and subclasses supply the favourite
 * listener attached to each created holder.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorvabex.AdsController
import com.dorvabex.BaxterPageTypes
import com.common.AppProvider
import com.miratra.scrollListToPos
import com.belvibex.verticals.base.activities.MainActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.ad.AD_DIFF_CALLBACK
import com.belvibex.verticals.base.data.bus.CurrentAdsController
import com.belvibex.verticals.base.itemdecoration.MosaicItemDecoration
import com.belvibex.verticals.base.itemdecoration.VerticalSpaceDivider
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holders.MosaicViewHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holders.MosaicViewHolderV2
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ViewHolderFactory
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ViewHolderFactoryImpl
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.listing.paging.PagingFragment
import com.belvibex.verticals.cars.listing.paging.SearchResultsDataSource
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.views.ViewUtils
import javax.inject.Inject

abstract class AdsListingFragment : PagingFragment() {
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var categoriesController: CategoriesController

    @Inject
    lateinit var isFavouriteAdUseCase: IsFavouriteAdUseCase

    @Inject
    lateinit var getFavouriteAdsCounterUseCase: GetFavouriteAdsCounterUseCase

    @Inject
    lateinit var adsController: AdsController

    /**
     * Drawables come from the binding's context, so the first access must happen after the view is
     * bound; later accesses reuse the same instance.
     */
    private val compatIcon by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_compat_ic)
    }
    private val galleryIcon by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_gallery_ic)
    }
    private val mosaicIcon by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_mosaic_ic)
    }
    /**
     * Built once on first use, tied to the fragment lifecycle with the listing page type and no
     * extra parameters.
     */
    private val baxterAdManager by lazy {
        BaxterAdManager.Builder(requireContext(), lifecycle, BaxterPageTypes.LISTING.value, emptyMap()).build()
    }
    /**
     * Both decorators are created in onViewCreated; changeToViewType force-unwraps them, so it
     * must not run before that.
     */
    private var mosaicItemDecorator: RecyclerView.ItemDecoration? = null
    private var mCompatItemDecorator: RecyclerView.ItemDecoration? = null

    /**
     * Starts at 0 and is refreshed in onPause, so a first resume with any saved favourites
     * triggers a rebind.
     */
    private var prevFavouriteCount = 0
    private var mOptionsMenu: Menu? = null

    /**
     * The getter builds a new factory on each access; each non-null holder it creates gets the
     * subclass's favourite listener.
     */
    override val holderFactory: ViewHolderFactory<Ad, out BaseViewHolder<Ad>>
        get() = object : ViewHolderFactoryImpl(
            requireContext(),
            adsController,
            paramFieldsController,
            categoriesController,
            carsTracker,
            laquesisProvider,
            baxterAdManager,
            isFavouriteAdUseCase,
        ) {
            override fun createViewHolder(
                viewType: Int,
                parent: ViewGroup
            ): BaseViewHolder<Ad>? {
                return super.createViewHolder(viewType, parent)?.apply {
                    favouriteListener = this@AdsListingFragment.getFavoritesListener()
                }
            }
        }
    override val diffCallback: DiffUtil.ItemCallback<Ad> = AD_DIFF_CALLBACK

    abstract fun getFavoritesListener(): BaseViewHolder.OnFavouriteListener<Ad>

    // View types: 1 = mosaic, 3 = list, 5 = gallery
    private fun changeToViewType(target: Int, notifyAdapter: Boolean, firstTime: Boolean = false) {
        // firstTime bypasses the equality check because on creation or restore the stored type
        // already equals the target while the RecyclerView has no layout set up yet.
        if (currentViewTypeSaved == target && !firstTime) return
        if(AppProvider.featureFlag.isOn("CARS-52114")) MosaicViewHolderV2.getMosaicSizes().clear() else MosaicViewHolder.getMosaicSizes().clear()

        // Store first item in list, will need it later to preserve position
        val firstPosition = ViewUtils.findFirstVisibleItemPosition(binding.recyclerView)
        // Both decorations are removed so that only the one matching the target is added back; a
        // target outside 1, 3 and 5 leaves neither attached and the layout manager unchanged.
        binding.recyclerView.removeItemDecoration(mosaicItemDecorator!!)
        binding.recyclerView.removeItemDecoration(mCompatItemDecorator!!)

        when (target) {
            1 -> {
                // Column count follows screen width, see columnCount.
                val mosaicGridLayoutManager = StaggeredGridLayoutManager(
                    columnCount,
                    RecyclerView.VERTICAL
                )
                binding.recyclerView.layoutManager = mosaicGridLayoutManager
                binding.recyclerView.setHasFixedSize(false)
                binding.recyclerView.addItemDecoration(mosaicItemDecorator!!)
            }
            5,
            3 -> {
                val simpleLayoutManager = LinearLayoutManager(context)
                binding.recyclerView.layoutManager = simpleLayoutManager
                // Only gallery rows are treated as fixed size; list rows keep variable sizing.
                binding.recyclerView.setHasFixedSize(target == 5)
                binding.recyclerView.addItemDecoration(mCompatItemDecorator!!)
            }
        }

        // Clear view holder recycler pool
        binding.recyclerView.recycledViewPool.clear()

        (binding.recyclerView.adapter as PagingAdapter<*>).viewType = target

        // First-time setup passes false, while a menu switch passes true so existing rows are
        // rebound with the new view type.
        if (notifyAdapter) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // Scrolls back to the first item that was visible before the switch, captured before the
        // layout manager was replaced.
        binding.recyclerView.scrollListToPos(firstPosition)
        // Saved last, so getListingType and the menu icons read the new type once this returns.
        saveSelectedViewType(target)
    }

    /**
     * Unknown stored values map to an empty string.
     */
    fun getListingType(): String {
        return when (currentViewTypeSaved) {
            1 -> "mosaic"
            3 -> "list"
            5 -> "gallery"
            else -> ""
        }
    }

    /**
     * Unknown stored values fall back to the simple list type.
     */
    fun getListingTypeForFeaturedDealer(): SearchResultsDataSource.ListType {
        return when (currentViewTypeSaved) {
            1 -> SearchResultsDataSource.ListType.MOSAIC
            3 -> SearchResultsDataSource.ListType.SIMPLE
            5 -> SearchResultsDataSource.ListType.GALLERY
            else -> SearchResultsDataSource.ListType.SIMPLE
        }
    }

    /**
     * Example: a 1080 px screen with 320 px cells gives floor(3.375) = 3 columns; a screen
     * narrower than one cell gives 0, raised to 1.
     */
    private val columnCount: Int
        get() {
            // Get screen width and divide by item width
            val count = Math.floor(
                ViewUtils.getScreenWidth() / resources.getDimensionPixelSize(R.dimen.mosaic_cell_width).toDouble()
            ).toInt()
            return count.coerceAtLeast(1)
        }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On restore onViewCreated skips setup, so the saved layout is applied here instead.
        if (savedInstanceState != null) {
            changeToViewType(currentViewTypeSaved, false, true)
        }
    }

    override fun onItemClicked(item: Ad, position: Int) {
        var adPosition = position
        (recyclerView?.adapter as? PagingAdapter<*>)?.let {
            // The detail screen gets a snapshot of the currently loaded ads, without the display-ad
            // and featured-dealer slots between them, and opens at the tapped ad among those.
            val ads = (it as PagingAdapter<Ad>).currentList?.snapshot()
                ?.filter { ad -> ad != null && !ad.isAdvertismentSlot && !ad.isFeaturedDealerSlot }
            CurrentAdsController.ads = ads
            // Example: loaded [A, display slot, B] and B tapped at position 2 gives the filtered
            // list [A, B] and position 1; without a current list the raw position is kept.
            adPosition = ads?.indexOf(item) ?: position
        }
        openAdDetail(item, adPosition)
    }

    /**
     * Does nothing when the featured dealer, its seller or the seller id is null.
     */
    override fun onSeeOtherDealsClicked(item: Ad) {
       item.featuredDealer?.seller?.id?.let { dealerId ->
           val numericUserId = dealerId.toInt()
           DealerPageActivity.Builder.create(requireContext())
               .setAd(item)
               .setNumericUserId(numericUserId)
               .setPageToOpen(DealerPageActivity.PAGES.ADS.ordinal)
               .open()
           // Replaces the default activity transition with a fade.
           requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * True only for a non-empty partner URL whose partner code matches the given string exactly,
     * case included.
     */
    private fun isTradusPartnerAd(ad: Ad) = ad.partnerOfferUrl.isNullOrEmpty().not() && ad.externalPartnerCode != null && ad.externalPartnerCode.equals("otomotoprofi", false)

    /**
     * Partner ads open the URL in an external viewer; all others open the detail screen with the
     * position in the filtered snapshot, the next page URL (empty when absent), the total count
     * and the layout name.
     */
    private fun openAdDetail(ad: Ad, position: Int) {
        if(isTradusPartnerAd(ad)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.partnerOfferUrl)))
        } else {
            AdDetailsMainActivity.startAdActivityForResult(this, position, nextPageUrl.orEmpty(), totalItems, false, false, getListingType())
        }
    }

    /**
     * Not cached: each access reads the stored preference again.
     */
    private val currentViewTypeSaved: Int
        get() = UserManager.getListType(requireContext(), appConfig)

    /**
     * Skipped when the fragment is detached, so the type is then not persisted.
     */
    private fun saveSelectedViewType(type: Int) {
        context?.let {
            UserManager.setListType(it, type)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so onOptionsItemSelected can refresh the view-type icon after a switch.
        mOptionsMenu = menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spaceMosaic = resources.getDimensionPixelSize(R.dimen.mosaic_item_offset)
        mosaicItemDecorator = MosaicItemDecoration(0, spaceMosaic, true)
        mCompatItemDecorator = VerticalSpaceDivider(resources.getDimensionPixelSize(R.dimen.list_cell_spacing))

        // Only on first creation; restores are handled in onViewStateRestored.
        if (savedInstanceState == null) {
            val listingType = currentViewTypeSaved
            changeToViewType(listingType, false, true)
        }

        // Enable options menu when data is loaded
        addDataLoadedListener {
            // The menu, and so the layout switcher, only appears after the first data load.
            setHasOptionsMenu(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ignore all actions that are not related with view type
        if (item.groupId != R.id.view_type) return false

        // Any other item in the view-type group selects mosaic.
        val viewType = when (item.itemId) {
            R.id.action_compat -> 3
            R.id.action_gallery -> 5
            else -> 1
        }

        changeToViewType(viewType, true)
        // Runs after changeToViewType saved the new type, so the icon reflects the selection.
        mOptionsMenu?.let { updateViewTypeIconState(it) }

        // Set this as a current checked view type
        item.isChecked = true

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        updateViewTypeIconState(menu)
    }

    private fun updateViewTypeIconState(menu: Menu) {
        val item = menu.findItem(R.id.action_view_type)

        // An unknown stored type leaves both the checked item and the icon as they were.
        when (currentViewTypeSaved) {
            3 -> {
                menu.findItem(R.id.action_compat).isChecked = true
                item.icon = compatIcon
            }
            1 -> {
                menu.findItem(R.id.action_mosaic).isChecked = true
                item.icon = mosaicIcon
            }
            5 -> {
                menu.findItem(R.id.action_gallery).isChecked = true
                item.icon = galleryIcon
            }
        }

        // The switcher is hidden whenever there is no data or the host activity asks to hide
        // action items.
        item.isVisible = shouldActionItemsShow()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // A changed count since the last pause means favourites were edited elsewhere, so all rows
        // are rebound to refresh their favourite state.
        val favouriteCount: Int = getFavouriteAdsCounterUseCase.invoke()
        if (favouriteCount != prevFavouriteCount) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        prevFavouriteCount = getFavouriteAdsCounterUseCase.invoke()
    }

    private fun shouldActionItemsShow(): Boolean {
        var itemsInvisible = false
        // Hosts other than MainActivity never hide the action items.
        if (activity is MainActivity) {
            itemsInvisible = (activity as MainActivity).getActionItemsInvisible()
        }
        return isShowingData && !itemsInvisible
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the V2 size cache is cleared here, whichever holder version the flag selected.
        MosaicViewHolderV2.getMosaicSizes().clear()
    }

}
