/*
 * Loads statistics for a stats screen from one of three repositories and pushes each emitted State
 * into a stats LiveData, and separately loads phone numbers for a dealer or a stand into a second
 * LiveData. getStats is the entry point that picks the repository from the criteria. Every request
 * subscribes on the IO scheduler and is passed through autoDispose with this view model. Both
 * phone-number loaders write to the same LiveData, so whichever emits last is what observers see.
 */
package com.belvibex.verticals.cars.stats.common.view.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvolin.runtime.state.State
import com.miratra.subscribeOnIO
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsRepository
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsRepository
import com.belvibex.verticals.cars.stats.call_tracking.repository.CallsStatsRepository
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRepository
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose
import javax.inject.Inject

class StatsViewModel @Inject constructor(
    private val adStatsRepository: AdStatsRepository,
    private val accountStatsRepository: AccountStatsRepository,
    private val callsStatsRepository: CallsStatsRepository,
    private val dealerRepository: DealerRepository,
    private val userManager: UserManager,
) : AutoDisposeViewModel() {
    /**
     * Backing holder for stats results; it is a var so setStatsLiveData can swap in another
     * instance.
     */
    private var mutableStatsLiveData: MutableLiveData<State<Stats>> = MutableLiveData()
    var phoneNumbersLiveData: MutableLiveData<State<List<PhoneNumber>>> = MutableLiveData()

    /**
     * The getter reads the field on each call, so after setStatsLiveData it returns the new
     * instance, while observers attached earlier stay on the old one.
     */
    @VisibleForTesting
    val statsLiveData: LiveData<State<Stats>> get() = mutableStatsLiveData

    private fun getAccountStats(statsCriteria: StatsCriteria) {
        accountStatsRepository.getStats(statsCriteria)
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe { statsState ->
                mutableStatsLiveData.setValue(statsState)
            }
    }

    /**
     * Replaces the stats holder; call it before observing statsLiveData or starting getStats, or
     * results go to a LiveData nobody watches.
     */
    fun setStatsLiveData(statsLiveData: MutableLiveData<State<Stats>>) {
        this@StatsViewModel.mutableStatsLiveData = statsLiveData
    }

    private fun getAdStats(statsCriteria: StatsCriteria) {
        adStatsRepository.getStats(statsCriteria)
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe { mutableStatsLiveData.setValue(it) }
    }

    private fun getCallStats(statsCriteria: StatsCriteria) {
        callsStatsRepository.getStats(statsCriteria)
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe { mutableStatsLiveData.setValue(it) }
    }

    /**
     * Treats both null and empty ad ids as absent.
     */
    private fun hasAdId(criteria: StatsCriteria): Boolean =
        !criteria.adId.isNullOrEmpty()

    /**
     * Uses the logged-in user's numeric id; if that id is null, no request is made and
     * phoneNumbersLiveData gets no new value.
     */
    fun getPhoneNumbersForDealer() {
        userManager.loggedInUserManager.numericUserId?.let {
            dealerRepository.getPhoneNumbersForDealer(it)
                .subscribeOnIO()
                .autoDispose(this)
                .subscribe { phoneNumbersLiveData.setValue(it) }
        }
    }

    fun getPhoneNumbersForStand(stand: Dealer.Stand) {
        // The stand id is sent as its string form.
        dealerRepository.getPhoneNumbersForStand(stand.id.toString())
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe { phoneNumbersLiveData.setValue(it) }
    }

    /**
     * An ad id takes priority over call tracking: criteria with an ad id and isCallTracking true
     * still load ad stats. Only criteria with neither go to account stats.
     */
    fun getStats(statsCriteria: StatsCriteria) {
        when {
            hasAdId(statsCriteria) -> getAdStats(statsCriteria)
            statsCriteria.isCallTracking -> getCallStats(statsCriteria)
            else -> getAccountStats(statsCriteria)
        }
    }

    companion object {
        private const val TAG = "StatsViewModel"
    }
}
