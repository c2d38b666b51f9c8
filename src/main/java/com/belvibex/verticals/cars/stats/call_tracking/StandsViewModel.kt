/*
 * Supplies stand data to the call statistics screen. It reads the logged-in user's numeric id from
 * UserManager, asks DealerRepository for the stands and pushes each State it emits into
 * standsLiveData. A single stand can also be fetched as its own LiveData.
 */
package com.belvibex.verticals.cars.stats.call_tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyvolin.runtime.state.State
import com.miratra.subscribeOnIO
import com.miratra.toLiveData
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRepository
import com.belviria.domain.entities.Stand
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose

import javax.inject.Inject

class StandsViewModel @Inject constructor(
    private val dealerRepository: DealerRepository,
    private val userManager: UserManager
) : AutoDisposeViewModel() {
    val standsLiveData: MutableLiveData<State<List<Dealer.Stand>>> = MutableLiveData()

    /**
     * Each call returns a new LiveData built from the repository stream, with nothing cached
     * between calls.
     */
    fun getStand(id: String): LiveData<State<Stand>> =
        dealerRepository.getStandId(id).subscribeOnIO()
            .toLiveData()

    fun getStands() {
        // numericUserId is force-unwrapped, so this throws if the logged-in user has no numeric
        // id. That id is passed as the repository's dealerId argument.
        dealerRepository.getStands(
            userManager.loggedInUserManager.numericUserId!!
        )
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe {
                // Each emission replaces the previous state, so observers see only the latest
                // loading, result or error value.
                standsLiveData.value = it
            }
    }

}
