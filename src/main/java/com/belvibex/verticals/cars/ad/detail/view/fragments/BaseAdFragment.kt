/*
 * Shows one ad in a fragment whose views are filled by AdDetailsHolderV2. The data comes from four
 * view models and from direct calls for similar ads, the seller card and a display ad. The ad
 * comes from the arguments in onCreate, or later from setAdData, which also writes it back to the
 * arguments; once the views exist, showAd binds everything for it. Two flags gate the work:
 * viewCreated lets late callbacks skip a destroyed view, and pageSelected lets only the focused
 * page tint the host's toolbar. Calls and chat go through the seller repository and the
 * conversation entry point.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belviria.domain.entities.PostCategory
import com.belvibex.domain.seller.SellerRepository
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import com.belvibex.verticals.base.activities.GalleryListActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.interfaces.RotatingAdsInterface
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.seller.AdDetailsSellerPresenter
import com.belvibex.verticals.cars.ad.detail.seller.AdDetailsSellerRatingsView
import com.belvibex.verticals.cars.ad.detail.seller.mainServices.AdDetailsSellerMainServicesPresenter
import com.belvibex.verticals.cars.ad.detail.seller.mainServices.AdDetailsSellerMainServicesView
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionViewModel
import com.belvibex.verticals.cars.ad.detail.view.AdDetailsHolderV2
import com.belvibex.verticals.cars.ad.detail.view.collectPhysicalInspectionEvents
import com.belvibex.verticals.cars.ad.detail.view.collectPhysicalInspectionStates
import com.belvibex.verticals.cars.ad.detail.view.collectVehicleHistoryState
import com.belvibex.verticals.cars.ad.detail.view.AdDetailEventReader
import com.belvibex.verticals.cars.ad.detail.view.AdDetailStateReader
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryViewModel
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.AdDetailViewModel
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.FinancingViewModel
import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneSelectionDialogFragment
import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneSelectionTrackingArgs
import com.dorvabex.AdsController
import com.dorvabex.BaxterAdTypes
import com.dorvabex.BaxterConstants
import com.dorvabex.BaxterContainerTypes
import com.dorvabex.BaxterPageTypes
import com.auth.handler.OpenSignInHandler
import com.auth.usecase.IsUserLoggedUseCase
import com.common.featureflag.providers.LaquesisProvider
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.login.wall.LoginWallFacade
import com.belvibex.domain.Result
import com.belvibex.verticals.cars.ad.detail.view.interfaces.ToolbarHolder
import com.belvibex.verticals.cars.ad.map.view.activities.CarsMapViewModelActivity
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.mvvm.view.MvvmStateFragment
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One ad page: photos, title, price, parameters and description of its ad. Pages in a pager are
 * told when they gain or lose focus, and tint the host's toolbar as their content scrolls.
 */
open class BaseAdFragment : MvvmStateFragment() {

    /**
     * All injected fields are set in onAttach. Reading any of them earlier throws the lateinit
     * uninitialized-property error.
     */
    @Inject
    lateinit var categoriesController: CategoriesController

    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    @Inject
    lateinit var carsNetworkFacade: CarsNetworkFacade

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var carsTracker: CarsTracker

    @Inject
    lateinit var adsController: AdsController

    @Inject
    lateinit var laquesisProvider: LaquesisProvider

    @Inject
    lateinit var isFavouriteAdUseCase: IsFavouriteAdUseCase

    @Inject
    lateinit var loginWallFacade: LoginWallFacade

    @Inject
    lateinit var sellerRepository: SellerRepository

    @Inject
    lateinit var conversationEntryPoint: ConversationEntryPoint

    @Inject
    lateinit var openSignInHandler: OpenSignInHandler

    @Inject
    lateinit var isUserLoggedUseCase: IsUserLoggedUseCase

    /**
     * These view models are built lazily, on first access in onViewCreated. They are scoped to
     * this fragment, so a recreated view gets the same instances.
     */
    private val physicalInspectionViewModel: PhysicalInspectionViewModel by viewModels { viewModelFactory }
    private val vehicleHistoryViewModel: VehicleHistoryViewModel by viewModels { viewModelFactory }
    private val financingViewModel: FinancingViewModel by viewModels { viewModelFactory }
    private val adDetailViewModel: AdDetailViewModel by viewModels { viewModelFactory }

    /**
     * Exists only between onViewCreated and onDestroyView. Late callbacks reach it through ?. so
     * they do nothing while it is null.
     */
    private var holder: AdDetailsHolderV2? = null

    /**
     * Null on the pager's waiting page until setAdData supplies an ad.
     */
    var ad: Ad? = null
        private set

    /**
     * True only between onViewCreated and onDestroyView. Asynchronous results check it before
     * touching views.
     */
    var viewCreated = false
        private set

    var loadingProgress: View? = null
        private set

    var adContent: View? = null
        private set

    private var photos: ViewPager? = null
    private var downloadError: View? = null
    /**
     * The scroll listener reads this flag, so only the focused page drives the toolbar that all
     * pages share.
     */
    private var pageSelected = false

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach follows the dagger-android rule for fragments, so the
        // fields are set before any later lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps an ad already set by setAdData. Otherwise it reads the arguments, which also hold
        // the latest ad after recreation because setAdData writes it there.
        if (ad == null) {
            ad = arguments?.getParcelable(ARG_AD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingProgress = view.findViewById(R.id.ad_loading_progress)
        adContent = view.findViewById(R.id.ad_content)
        photos = view.findViewById(R.id.ad_photos)
        downloadError = view.findViewById(R.id.ad_download_error)
        // The collectors and observers are tied to viewLifecycleOwner. They stop at onDestroyView
        // and start fresh for a new view instead of piling up.
        holder = AdDetailsHolderV2(this, view).also { holder ->
            holder.physicalInspectionViewModel = physicalInspectionViewModel
            holder.adVehicleHistoryViewModel = vehicleHistoryViewModel
            holder.adFinancingViewModel = financingViewModel
            holder.adDetailViewModel = adDetailViewModel
            viewLifecycleOwner.lifecycleScope.launch { holder.collectPhysicalInspectionStates() }
            viewLifecycleOwner.lifecycleScope.launch { holder.collectPhysicalInspectionEvents() }
            viewLifecycleOwner.lifecycleScope.launch { holder.collectVehicleHistoryState() }
            adDetailViewModel.adDetailState.observe(viewLifecycleOwner, AdDetailStateReader(holder))
            adDetailViewModel.adDetailEvent.observe(viewLifecycleOwner, AdDetailEventReader(holder))
        }
        view.findViewById<View>(R.id.ad_call).setOnClickListener { callSeller() }
        // Receives the number the phone selection sheet sends back and dials it. A result without
        // that string is ignored.
        childFragmentManager.setFragmentResultListener(PhoneSelectionDialogFragment.FRAGMENT_RESULT_KEY, this) { _, result ->
            result.getString(PhoneSelectionDialogFragment.BUNDLE_RESULT_KEY)?.let(::dial)
        }
        view.findViewById<View>(R.id.ad_chat).setOnClickListener { openConversation(null) }
        // Fires on every content scroll. The check keeps a page that is in memory but not selected
        // from repainting the visible page's toolbar.
        adContent?.setOnScrollChangeListener { _, _, _, _, _ ->
            if (pageSelected) setAlphaFactorOnBarView(getAlphaFactorBaseOnScroll())
        }
        // Set before showAd, whose similar-ads callback checks this flag.
        viewCreated = true
        val ad = ad
        if (ad == null) {
            // A page without its ad yet (the pager's page after the last loaded ad) shows progress.
            loadingProgress?.visibility = View.VISIBLE
            adContent?.visibility = View.GONE
        } else {
            showAd(ad)
        }
    }

    override fun onDestroyView() {
        // Cleared first, so callbacks arriving later skip the view. photos and holder are dropped
        // so the fragment no longer refers to the old view tree.
        viewCreated = false
        photos = null
        holder = null
        super.onDestroyView()
    }

    /**
     * Shows another ad on this page (the pager's last page once the next ads arrived).
     */
    open fun setAdData(ad: Ad, savedInstanceState: Bundle?) {
        this.ad = ad
        // Kept in the arguments so a recreated page shows this ad again.
        arguments?.putParcelable(ARG_AD, ad)
        // If this runs before the view exists, these views are null and nothing changes;
        // onViewCreated then shows the stored ad.
        setDownloadErrorVisible(false)
        loadingProgress?.visibility = View.GONE
        if (viewCreated) {
            // Clearing the adapter makes setImageViewAdapter, called from showAd, build a new
            // photo adapter for the new ad instead of keeping the old photos.
            photos?.adapter = null
            showAd(ad)
        }
    }

    /**
     * true shows the error and hides both content and progress. false hides the error and shows
     * the content, leaving progress as it was.
     */
    fun setDownloadErrorVisible(visible: Boolean) {
        if (visible) loadingProgress?.visibility = View.GONE
        downloadError?.visibility = if (visible) View.VISIBLE else View.GONE
        adContent?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * The page has focus: the host learns which ad is shown and the toolbar follows this page.
     */
    fun pageSelected() {
        pageSelected = true
        // Without an ad the flag is still set, but the host is not told of any focus.
        val ad = ad ?: return
        (activity as? RotatingAdsInterface)?.adIsOnFocus(ad.id, ad.features, arguments?.getInt(ARG_POSITION) ?: 0)
        // Applies the current scroll at once, so the toolbar takes this page's tint as soon as it
        // gains focus rather than on the next scroll.
        if (viewCreated) setAlphaFactorOnBarView(getAlphaFactorBaseOnScroll())
    }

    fun pageUnselected() {
        pageSelected = false
    }

    /**
     * 0 while the photos are fully shown, up to 1 once they are scrolled out of sight.
     */
    fun getAlphaFactorBaseOnScroll(): Float {
        // Example: photos 600 px high with content scrolled 150 px gives 0.25, and 900 px scrolled
        // is clamped to 1. A height of 0 (not laid out yet, or no photos view) gives 0.
        val photosHeight = photos?.height ?: 0
        if (photosHeight == 0) return 0f
        return ((adContent?.scrollY ?: 0).toFloat() / photosHeight).coerceIn(0f, 1f)
    }

    /**
     * Example: a factor of 0.25 gives alpha 63 after truncation. mutate() limits the change to
     * this toolbar's drawable instead of its shared state. Nothing happens when the host is not a
     * ToolbarHolder.
     */
    fun setAlphaFactorOnBarView(alphaFactor: Float) {
        (activity as? ToolbarHolder)?.toolbar?.background?.mutate()?.alpha = (alphaFactor * 255).toInt()
    }

    /**
     * Binds the photos of the ad to the photo pager, once.
     */
    fun setImageViewAdapter() {
        // Nothing happens without a photos view.
        val pager = photos ?: return
        // Repeated calls, such as one per half swipe, keep the existing adapter. An ad with no
        // photos gets an empty adapter, which still counts as bound.
        if (pager.adapter == null) {
            pager.adapter = PhotosAdapter(ad?.getPhotosListFromAd().orEmpty())
        }
    }

    /**
     * Opens the conversation with the seller: the existing one when its id is known, else a new
     * one about this page's ad.
     */
    fun openConversation(conversationId: String?) {
        // Returns without doing anything when the fragment is detached.
        val context = context ?: return
        val args = if (conversationId != null) {
            ConversationEntryPointArgs.Existing(context, conversationId)
        } else {
            // This return leaves the whole method when there is no ad, so no conversation is
            // started.
            ConversationEntryPointArgs.New(context, ad?.id ?: return)
        }
        conversationEntryPoint.start(args)
    }

    /**
     * The ads this page shows.
     */
    fun getAds(position: Int): ArrayList<Ad> = ArrayList(listOfNotNull(ad))

    private fun showAd(ad: Ad) {
        // Each call reloads similar ads, the seller card and the display ad, so a new ad set
        // through setAdData repeats all of these requests.
        holder?.bind(ad)
        // A null hasPhone counts as no phone, which hides the call button.
        view?.findViewById<View>(R.id.ad_call)?.visibility = if (ad.hasPhone == true) View.VISIBLE else View.GONE
        // The result can arrive after the view is gone. viewCreated and the nullable holder keep
        // it away from a destroyed view.
        carsNetworkFacade.getSimilarAds(ad.id) { similar -> if (viewCreated) holder?.showSimilarAds(similar) }
        setImageViewAdapter()
        view?.let { showSeller(ad, it) }
        view?.let { showDisplayAd(ad, it) }
    }

    /** The display ad in the page's bottom slot. */
    private fun showDisplayAd(ad: Ad, root: View) {
        // The device type is sent as targeting, together with the ad's category id, which is empty
        // when the category is null.
        val device = if (resources.getBoolean(R.bool.isTablet)) BaxterConstants.DEVICE_TABLET else BaxterConstants.DEVICE_PHONE
        // Tied to the view's lifecycle, so the ad slot follows the page's view rather than the
        // fragment.
        adsController.loadAdToContainer(viewLifecycleOwner.lifecycle, BaxterPageTypes.AD, BaxterContainerTypes.AD_PAGE_BOTTOM,
            BaxterAdTypes.AD, root.findViewById(R.id.baxter_ad_view_ad_page), 0,
            mapOf(BaxterConstants.DEVICE_KEY to device, "cat_l1_id" to ad.categoryId.orEmpty()))
    }

    /**
     * The seller card and the seller's main services below the ad, loaded for this page's ad.
     */
    private fun showSeller(ad: Ad, root: View) {
        val context = requireContext()
        val container = root.findViewById<ViewGroup>(R.id.ad_seller_card)
        // Cleared first because showAd can run again on the same view for a new ad; otherwise the
        // cards would stack up.
        container.removeAllViews()
        val sellerView = AdDetailsSellerRatingsView.create(layoutInflater, container)
        container.addView(sellerView.getRawView())
        // A user id that is not a number opens the dealer page with id 0.
        val openSellerPage = { DealerPageActivity.Builder.create(context).setAd(ad).setNumericUserId(ad.numericUserId.toIntOrNull() ?: 0).open() }
        AdDetailsSellerPresenter(
            context, this, carsTracker, sellerView, root.findViewById<ComposeView>(R.id.ad_seller_settings),
            ad.id, ad.numericUserId, sellerRepository,
            // Only a business seller has a dealer page; a private seller's header opens nothing.
            onSellerHeaderListener = if (ad.isCompany == true) { _ -> openSellerPage() } else null,
            onCallListener = ::dial,
            onMessageListener = { openConversation(null) },
            onMapClick = { CarsMapViewModelActivity.startActivity(context, ad) },
            onSellerRatingsClick = { openSellerPage() }
        ).loadSellerCard()
        // The services flag is true only for a non-empty service options list. A category id that
        // is null or not numeric becomes 0 for the parts check.
        AdDetailsSellerMainServicesPresenter(
            context, ad.id, ad.numericUserId, !ad.adServiceOptions.isNullOrEmpty(),
            AdDetailsSellerMainServicesView(root.findViewById(R.id.ad_seller_main_services)), sellerRepository,
            PostCategory.isParts(ad.categoryId?.toIntOrNull() ?: 0), carsTracker
        ).loadMainServices(ad, categoriesController)
    }

    /**
     * Calls the seller: one number is dialled, several are offered in the phone selection sheet,
     * whose pick is dialled.
     */
    private fun callSeller() {
        // Without an ad, the call button does nothing.
        val ad = ad ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Any non-success result, or an empty contact list, leaves phones empty, and the tap
            // then ends silently because the when has no else branch.
            val phones = (sellerRepository.getSellerByAdvertId(ad.id, ad.numericUserId, false) as? Result.Success)
                ?.data?.phoneContacts.orEmpty()
            when {
                // Example: with one number it dials at once. With two or more it opens the sheet,
                // and the pick comes back through the result listener set in onViewCreated, which
                // dials it.
                phones.size == 1 -> dial(phones[0])
                phones.size > 1 -> PhoneSelectionDialogFragment.newInstance(
                    phones, PhoneSelectionTrackingArgs(ad.numericUserId, ad.id, ad.categoryId.orEmpty(), "")
                ).show(childFragmentManager, PhoneSelectionDialogFragment.FRAGMENT_RESULT_KEY)
            }
        }
    }

    private fun dial(number: String) {
        // ACTION_DIAL only opens the dialler with the number filled in. The user still places the
        // call, so no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Opens the grid of the ad's photos; a photo tapped there opens full screen, to swipe and zoom. */
    private fun openGallery() {
        // Taps on a photo in the pager arrive here. Without an ad, nothing opens.
        val ad = ad ?: return
        startActivity(GalleryListActivity.newIntent(requireContext(), ArrayList(ad.getPhotosListFromAd()), ad.id))
    }

    /**
     * An inner class, so an image tap can call openGallery on the fragment.
     */
    private inner class PhotosAdapter(private val urls: List<String>) : PagerAdapter() {

        override fun getCount() = urls.size

        /**
         * Each page object is the ImageView itself, so a reference comparison is enough.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // Picasso loads the image asynchronously into the view. getCount keeps position within
            // urls.
            Picasso.get().load(urls[position]).into(image)
            image.setOnClickListener { openGallery() }
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    companion object {
        const val TAG = "BaseAdFragment"
        /**
         * These keys must stay equal to the literal strings AdDetailFragment.newInstance writes,
         * or subclass pages would lose their ad and position.
         */
        private const val ARG_AD = "ad"
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(ad: Ad?, position: Int): BaseAdFragment = BaseAdFragment().apply {
            // The position is read back in pageSelected, and 0 is used when the arguments are
            // missing.
            arguments = bundleOf(ARG_AD to ad, ARG_POSITION to position)
        }
    }
}
