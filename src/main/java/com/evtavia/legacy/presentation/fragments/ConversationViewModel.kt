/*
 * Backs a conversation screen: it loads seller quick responses on the IO scheduler and hands each
 * emitted State to the UI through a OneShotLiveData, keeps a seller-onboarding flag in shared
 * preferences, and sends click events to the tracker. Observers read sellerQuickResponsesLv, which
 * receives data only after getSellerQuickResponses is called.
 */
package com.evtavia.legacy.presentation.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvolin.runtime.state.State
import com.miratra.subscribeOnIO
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.evtavia.legacy.QuickResponses
import com.evtavia.legacy.repositories.ConversationRepository
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose
import javax.inject.Inject

class ConversationViewModel @Inject constructor(
    private val carsTracker: CarsTracker,
    private val prefs: SharedPreferencesOperations,
    private val conversationRepo: ConversationRepository
) : AutoDisposeViewModel() {

    private val quickResponseLv: MutableLiveData<State<QuickResponses>> =
        OneShotLiveData()

    /**
     * Each call opens a new subscription tied to this view model by autoDispose, and every State
     * it emits replaces the LiveData value.
     */
    fun getSellerQuickResponses() {
        conversationRepo.getSellerQuickResponses()
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe { quickResponseLv.value = it }
    }

    fun didSeeOnboarding() {
        prefs.storeValue(SHOW_SELLER_ONBOARDING, false)
    }

    /**
     * Returns true until didSeeOnboarding has stored false under the same key.
     */
    fun showOnboarding(): Boolean {
        return prefs.getBoolean(SHOW_SELLER_ONBOARDING, true)
    }

    fun trackMessageCallBackClick(buyerId: String, sellerId: String, adId: String) {
        val attributes = mapOf(
            "ad_id" to adId,
            "seller_id" to sellerId,
            "buyer_id" to buyerId
        )
        carsTracker.trackWithNinja("message_call_back", attributes)
    }

    fun trackMessageEmailClick(buyerId: String, sellerId: String, adId: String) {
        val attributes = mapOf(
            "ad_id" to adId,
            "seller_id" to sellerId,
            "buyer_id" to buyerId
        )
        carsTracker.trackWithNinja("message_email_link_click", attributes)
    }

    /**
     * The position goes to the tracker as an Int, and the page value is always the same.
     */
    fun trackSellerQuickResponses(adId: String, pos: Int) {
        val attributes = mapOf(
            "ad_id" to adId,
            "touch_point_button" to pos,
            "touch_point_page" to "chat_read_conversation"
        )
        carsTracker.trackWithNinja("chat_select_predefined_message", attributes)
    }

    /**
     * Read-only view of quickResponseLv, so only this class can set values.
     */
    val sellerQuickResponsesLv: LiveData<State<QuickResponses>>
        get() = quickResponseLv

    companion object {
        const val SHOW_SELLER_ONBOARDING = "SHOW_SELLER_ONBOARDING"
    }
}
