package com.belvibex.verticals.cars.myaccount.listing.views.ads.vm

import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.myaccount.listing.api.responses.Actions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.myaccount.listing.repos.ad.AdRepository
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountNavigationController
import com.belvibex.verticals.cars.myaccount.listing.views.ads.livedata.SnackbarLiveData
import com.belviria.domain.experiment.PostingWebViewExperimentUTMBuilder
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import com.viewmodel.autoDispose
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Runs the actions of the my-ads cells: the ad calls (refresh, remove, confirm, activate) go to the
 * repository and end in a snackbar message; the others open a screen through the navigation
 * controller.
 */
class AdActionsViewModel @Inject internal constructor(
    private val adRepository: AdRepository,
    private val carsTracker: CarsTracker,
    private val shouldDisplayPostingWebViewUseCase: ShouldDisplayPostingWebViewUseCase,
    private val postingWebViewExperimentUTMBuilder: PostingWebViewExperimentUTMBuilder,
) : AutoDisposeViewModel() {

    val snackbarLiveData = SnackbarLiveData()

    private var navigationController: AccountNavigationController? = null
    private var adsType: MyAdsListResponse.Type? = null

    fun setNavigationController(navigationController: AccountNavigationController) {
        this.navigationController = navigationController
    }

    fun setAdsType(adsType: MyAdsListResponse.Type) {
        this.adsType = adsType
    }

    fun onAdActionClick(ad: MyAccountAd, action: AdActions) {
        val criteria = AdRepository.Criteria(ad.id)
        when (action.enumType) {
            Actions.Refresh -> run(Actions.Refresh, adRepository.refreshAd(criteria))
            Actions.Remove -> run(Actions.Remove, adRepository.removeAd(criteria))
            Actions.Confirm -> run(Actions.Confirm, adRepository.confirmAd(criteria))
            Actions.Activate -> run(Actions.Activate, adRepository.activateAd(criteria))
            Actions.Edit -> openPostingForm(ad.id, ad.editUrlWebView ?: "", ad.editUrl)
            Actions.Finish -> navigationController?.openDeactivate(ad.id)
            Actions.Duplicate -> navigationController?.openDuplicate(ad.id)
            Actions.ActivateAndPay, Actions.Promote, Actions.Extend ->
                navigationController?.openWebView(action.url, action.label ?: "")
            null -> Unit
        }
    }

    /** A tap on the cell: the ad's own page. */
    fun openAdPage(ad: MyAccountAd) {
        navigationController?.openAdPage(ad)
    }

    /** A tap on the cell's messages count: the chats about the ad. */
    fun openChat(ad: MyAccountAd) {
        navigationController?.openChat(ad.id)
    }

    fun openCompareToMarket(ad: MyAccountAd) {
        navigationController?.openCompareToMarket(ad)
    }

    fun openStats(ad: MyAccountAd) {
        navigationController?.openStats(ad.id, ad.isActive(), ad.title)
    }

    /**
     * Opens the posting web view when the use case allows it and a campaign URL is built from
     * [editWebView]; otherwise the native edit screen with [editUrl].
     */
    fun openPostingForm(adId: String, editWebView: String, editUrl: String) {
        val campaignUrl = if (shouldDisplayPostingWebViewUseCase()) {
            postingWebViewExperimentUTMBuilder.applyFor(editWebView)
        } else {
            null
        }
        if (campaignUrl != null) {
            navigationController?.openEditWebView(campaignUrl)
        } else {
            navigationController?.openEdit(editUrl, adId)
        }
    }

    /**
     * Only the final state of the call reaches the snackbar: the loading state is skipped.
     */
    private fun <T> run(action: Actions, call: Observable<State<T>>) {
        call.filter { it.status !is Status.Loading }
            .autoDispose(this)
            .subscribe({ state ->
                snackbarLiveData.setAction(action)
                snackbarLiveData.postValue(state as State<Actions>)
            }, {})
    }
}
