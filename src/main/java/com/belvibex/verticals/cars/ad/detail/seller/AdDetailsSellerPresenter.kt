/*
 * Loads the seller profile behind an ad and fills a seller view section by section. loadSellerCard
 * shows a loading state and fetches on a background scope. It then switches to the main thread to
 * render either the seller data or an error whose retry calls loadSellerCard again. loadSellerInfo
 * always draws the header and draws each other section only when its data is present, then passes
 * any parts settings to a Compose expandable list. The background scope is cancelled when the
 * fragment reaches destroy.
 */
package com.belvibex.verticals.cars.ad.detail.seller

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.AppProvider
import com.obrovan.MotorsTheme
import com.belvibex.domain.Result
import com.belvibex.domain.seller.SellerInfo
import com.belvibex.domain.seller.SellerOpenHours
import com.belvibex.domain.seller.SellerRepository
import com.belvibex.domain.seller.SellerType
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.ad.detail.view.widgets.seller_settings.ComposeUiState
import com.belvibex.verticals.cars.ad.detail.view.widgets.seller_settings.ExpandableListCompose
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdDetailsSellerPresenter(
    private val context: Context,
    private val fragment: Fragment,
    private val carsTracker: CarsTracker,
    internal val view: SellerInAdDetailsView,
    private val sellerSettingsView: ComposeView?,
    private val advertId: String,
    private val sellerId: String,
    private val sellerRepo: SellerRepository,
    private val onSellerHeaderListener: ((SellerInAdDetailsView.TouchPointButton) -> Unit)?,
    private val onCallListener: (String) -> Unit,
    private val onMessageListener: () -> Unit,
    private val onMapClick: () -> Unit,
    private val onSellerRatingsClick: () -> Unit
) {
    /**
     * Passed to the load coroutine so that exceptions it throws, rather than returning
     * Result.Error, end in the same retry error view, reached through a main-thread coroutine.
     */
    private val retryLoadSellerInfo: CoroutineExceptionHandler = infraExceptionHandler {
        handleExceptionOnMainScope {
            this.view.showError { loadSellerCard() }
        }
    }

    /**
     * The Default dispatcher keeps the repository call off the main thread. This scope is never
     * recreated, so loads launched after the fragment is destroyed never run their body.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                scope.cancel()
            }
        })
    }

    /**
     * Each call creates a fresh MainScope that is not tied to scope, so error handling still runs
     * even if scope is already cancelled.
     */
    private fun handleExceptionOnMainScope(handleException: () -> Unit): Job = MainScope().launch {
        handleException()
    }

    /**
     * An empty list, or one where no entry is open, gives false and hides the opening hours
     * section.
     */
    private fun hasOpeningHours(openHours: List<SellerOpenHours>): Boolean = openHours.any { it.isOpen }

    private fun isRatingsFFOn(): Boolean = AppProvider.featureFlag.isOn("CARS-26933")

    /**
     * This touches views, so it must run on the main thread; loadSellerCard switches to
     * Dispatchers.Main before calling it.
     */
    internal fun loadSellerInfo(sellerInfo: SellerInfo) {
        view.showHeader(context, sellerInfo, onSellerHeaderListener)
        // Ratings need both the flag and non-null data, and the cast assumes the view also
        // implements AdDetailsSellerRatingsView whenever this branch is reached.
        if (isRatingsFFOn() && sellerInfo.ratings != null) {
            (view as AdDetailsSellerRatingsView).showRatings(context, sellerInfo.ratings!!, onSellerRatingsClick)
        }
        view.showTrustBadges(context, sellerInfo)
        if (sellerInfo.services.isNotEmpty())
            view.showSellerServices(
                context,
                sellerInfo.services,
                4
            ) { carsTracker.trackShowAllServices() }
        if (sellerInfo.phoneContacts.isNotEmpty())
            view.showSectionDirectContacts(
                context,
                sellerInfo,
                false,
                onCallListener,
                onMessageListener,
                carsTracker::trackSectionDirectContacts
            )
        // Additional contacts depend only on the seller type, not on any contact data being
        // present.
        if (sellerInfo.type == SellerType.PROFESSIONAL)
            view.showSectionAdditionalContacts(
                context,
                sellerInfo,
                false,
                onSellerHeaderListener,
                carsTracker::trackSectionAdditionalContacts
            )
        if (hasOpeningHours(sellerInfo.openHours))
            view.showSectionOpeningHours(
                context,
                sellerInfo,
                false,
            ) { carsTracker.trackSectionOpenHours(it) }
        if (sellerInfo.location != null)
            // Location is the only section here that is passed true for this flag; every other
            // section is passed false.
            view.showSectionLocation(
                context,
                fragment,
                sellerInfo,
                true,
                onMapClick
            ) { carsTracker.trackSectionLocation(it) }
        showSellerSettings(sellerInfo, advertId, sellerId)
    }

    private fun showSellerSettings(sellerInfo: SellerInfo, advertId: String, sellerId: String) {
        // The ids are collected before the early return and handed to the list composable.
        val map = HashMap<String, Any>()
        map["ad_id"] = advertId
        map["seller_id"] = sellerId

        // Only shown when the seller has delivery or payment data
        sellerInfo.partsSettings?.takeIf { it.deliveries.hasData || it.payments.hasData } ?: return
        sellerSettingsView?.let {
            // Ties disposal of the composition to destruction of the view tree's lifecycle.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.apply {
                setContent {
                    // remember keeps this state across recompositions, so toggling is not reset on
                    // redraw.
                    val uiState = remember {
                        mutableStateOf(ComposeUiState(true))
                    }
                    MotorsTheme {
                        // The non-null assertion relies on the takeIf check above having found
                        // partsSettings present.
                        ExpandableListCompose(Modifier, sellerInfo.partsSettings!!, map, uiState.value) {
                            // Each click flips isCollapsed, and writing the mutable state triggers
                            // recomposition of the list.
                            uiState.value = uiState.value.copy(isCollapsed = !uiState.value.isCollapsed)
                        }
                    }
                }
            }
        }
    }

    fun loadSellerCard() {
        view.startLoading()
        scope.launch(retryLoadSellerInfo) {
            // The same feature flag decides both what is requested here and whether ratings are
            // drawn later. Both result branches switch to Main before touching the view.
            when (val result = sellerRepo.getSellerByAdvertId(advertId, sellerId, isRatingsFFOn())) {
                is Result.Success -> {
                    withContext(Dispatchers.Main) {
                        loadSellerInfo(result.data)
                    }
                }
                is Result.Error -> {
                    withContext(Dispatchers.Main) {
                        // Retry restarts the whole flow, including the loading state, by calling
                        // loadSellerCard again.
                        view.showError { loadSellerCard() }
                    }
                }
            }
        }
    }
}
