/*
 * Loads and refreshes rankings for a single ad and publishes each result state to rankingLiveData
 * for the view to observe. Both requests build the same criteria from the ad id and the sorts the
 * logged-in user is entitled to, then run on the IO scheduler and are disposed with this
 * ViewModel. The remaining methods send tracking events for the statistics page view, refresh taps
 * and tooltip taps.
 */
package com.belvibex.verticals.cars.myaccount.ranking.view

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.cyvolin.runtime.state.State
import com.miratra.subscribeOnIO
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.myaccount.ranking.AdRanking
import com.belvibex.verticals.cars.myaccount.ranking.repository.RankingCriteria
import com.belvibex.verticals.cars.myaccount.ranking.repository.RankingRepository
import com.belvibex.verticals.cars.myaccount.ranking.repository.Sort
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AdRankingViewModel @Inject constructor(
    private val carsTracker: CarsTracker,
    private val rankingRepository: RankingRepository,
    private val settings: UserManager.LoggedInUserManager
) : AutoDisposeViewModel() {

    /**
     * The list holds RECENT before PRICE, and it is empty when the user has neither ranking
     * permission.
     */
    private fun getSortsAvailable(): List<Sort> {
        val availableSorts = arrayListOf<Sort>()

        if (settings.hasRanking()) availableSorts += Sort.RECENT
        if (settings.hasRankingByPrice()) availableSorts += Sort.PRICE

        return availableSorts
    }

    var rankingLiveData = MutableLiveData<State<List<AdRanking>>>()

    /**
     * Null states are dropped, so observers keep the previous value. Every non-null state,
     * whatever its kind, replaces the current one.
     */
    private fun handleRankings(adRankings: State<List<AdRanking>>?) {
        adRankings ?: return
        rankingLiveData.value = adRankings
    }

    fun getRankingsForAd(id: String) {
        rankingRepository.getRankings(RankingCriteria(listOf(id), getSortsAvailable()))
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe(::handleRankings)
    }

    /**
     * The refresh is tracked before the request is made, so the event is sent even if the update
     * fails.
     */
    fun updateRankingForAd(id: String) {
        val adIds = listOf(id)

        trackUpdateRanking(id)

        rankingRepository.updateRanking(RankingCriteria(adIds, getSortsAvailable()))
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe(::handleRankings)
    }

    fun trackPageView(id: String) {
        carsTracker.trackWithNinja("ad_detail_statistics", mapOf("ad_id" to id))
    }

    private fun trackUpdateRanking(id: String) {
        carsTracker.trackWithNinja("my_ads_ranking_refresh", mapOf("touch_point_page" to "my_ads_active", "ad_id" to id))
    }

    fun onAdRankingInfoClick(id: String) {
        carsTracker.trackWithNinja("my_ads_ranking_tooltip", mapOf("touch_point_page" to "my_ads_active", "ad_id" to id))
    }
}
