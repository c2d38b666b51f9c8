/*
 * Fetches a seller's main services for an ad on a background coroutine, then either shows them in
 * the view with a click-tracking callback or hides the view. Both load methods call
 * GetSellerMainServices with the advert and seller ids, a feature-flag value and the parts flag,
 * then switch to the main dispatcher for every view call. The experiment variant also hides the
 * view whenever isParts is true. An exception in either load coroutine goes to one shared handler
 * that hides the view.
 */
package com.belvibex.verticals.cars.ad.detail.seller.mainServices

import android.content.Context
import com.common.AppProvider
import com.belvibex.domain.seller.SellerRepository
import com.belvibex.domain.seller.SellerServices
import com.belvibex.domain.seller.actions.GetSellerMainServices
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.extractors.NinjaParamGetters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdDetailsSellerMainServicesPresenter(
    private val context: Context,
    private val advertId: String,
    private val sellerId: String,
    private val hasServiceOptions: Boolean,
    private val view: AdDetailsSellerMainServicesView?,
    private val sellerRepo: SellerRepository,
    private val isParts: Boolean,
    private val carsTracker: CarsTracker
) {

    /**
     * The lambda passed to infraExceptionHandler launches on MainScope so that hide runs on the
     * main thread, because the failing coroutine runs on Dispatchers.Default.
     */
    private val retryLoadSellerInfo = infraExceptionHandler {
        MainScope().launch {
            view?.hide()
        }
    }

    /**
     * Background scope shared by both load methods; their view calls are moved to Dispatchers.Main
     * inside it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun hasServicesOptionsAvailable(services: List<SellerServices>): Boolean {
        return services.isNotEmpty()
    }

    private fun isRatingsFFOn(): Boolean {
        // The result is passed to GetSellerMainServices as its third argument on every load.
        return AppProvider.featureFlag.isOn("CARS-26933")
    }


    private fun show(services: List<SellerServices>, ad: Ad, categoriesController: CategoriesController) {
        // The lambda is the click callback: each click builds a fresh parameter map and sends an
        // additional_services_click event.
        view?.showMainServices(context, services){
            val params = HashMap<String, String>()
            val l1CategoryName = NinjaParamGetters.getL1CategoryName(ad, categoriesController)

             with(params) {
                 put(
                     "touch_point_page",
                     "ad_page"
                 )
                 put("cat_l2_id", ad.categoryId ?: "")
                 put("cat_l2_name", l1CategoryName)
             }

            carsTracker.trackWithNinja("additional_services_click", params)
        }
    }

    fun loadMainServices(ad: Ad, categoriesController: CategoriesController) {
        // An empty service list hides the view instead of showing an empty section.
        scope.launch(retryLoadSellerInfo) {
            val services = GetSellerMainServices(this@AdDetailsSellerMainServicesPresenter.sellerRepo)
                .invoke(this@AdDetailsSellerMainServicesPresenter.advertId, sellerId, isRatingsFFOn(), isParts)

            if (hasServicesOptionsAvailable(services)) {
                withContext(Dispatchers.Main) {
                    show(services, ad, categoriesController)
                }
            } else {
                withContext(Dispatchers.Main) {
                    view?.hide()
                }
            }
        }
    }
        fun loadMainServicesForExperiment(ad: Ad, categoriesController: CategoriesController) {
       scope.launch(retryLoadSellerInfo) {
           val services = GetSellerMainServices(sellerRepo)
               .invoke(advertId, sellerId, isRatingsFFOn(), isParts)

           // Services for parts ads are never shown, even when the list is non-empty: isParts true
           // with three services still hides the view.
           if (hasServicesOptionsAvailable(services) && !isParts) {
               withContext(Dispatchers.Main) {
                   show(services, ad, categoriesController)
               }
           } else {
               withContext(Dispatchers.Main) {
                   view?.hide()
               }
           }
       }
   }
}
