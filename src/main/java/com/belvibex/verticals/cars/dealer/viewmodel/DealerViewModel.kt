/*
 * Dealer info comes from an RxJava service whose subscription is held until onCleared. Ratings
 * come from a coroutine in viewModelScope, using a repository the caller passes in. Each request
 * first posts loading, then one success or error.
 */
package com.belvibex.verticals.cars.dealer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.error
import com.cyvolin.runtime.state.loading
import com.cyvolin.runtime.state.success
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the dealer page data: the dealer's profile with its stands, and the seller ratings shown
 * in the header. Each arrives as a [State] through its own LiveData.
 */
class DealerViewModel @Inject constructor(
    private val carsRx2Services: CarsRx2Services
) : ViewModel() {

    /**
     * Holds getDealerInfo's subscriptions so onCleared can dispose them, after which a late
     * response no longer reaches dealerInfo.
     */
    private val disposables = CompositeDisposable()

    private val dealerInfo = MutableLiveData<State<Dealer>>()
    val dealerInfoLv: LiveData<State<Dealer>> = dealerInfo

    private val dealerRatings = MutableLiveData<State<SellerRatings>>()
    val dealerRatingsLv: LiveData<State<SellerRatings>> = dealerRatings

    fun getDealerInfo(userId: Int) {
        // This uses setValue, so the call must come on the main thread. The result is observed
        // back on that thread.
        dealerInfo.value = loading()
        // Each call adds its own subscription, and earlier ones keep running until onCleared.
        disposables.add(
            carsRx2Services.getDealerInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { dealer -> dealerInfo.value = success(dealer) },
                    { throwable -> dealerInfo.value = error(StateError(throwable)) }
                )
        )
    }

    fun getDealerRatings(userId: Int, sellerRatingsRepository: SellerRatingsRepository) {
        // Also set on the main thread. The coroutine posts its result on viewModelScope's main
        // dispatcher.
        dealerRatings.value = loading()
        viewModelScope.launch {
            // The when is exhaustive with these two branches, so Success and Error are the only
            // kinds of Result. The user id is sent as a string.
            dealerRatings.value = when (val result = sellerRatingsRepository.getSellerRatings(userId.toString())) {
                is Result.Success -> success(result.data)
                is Result.Error -> error(StateError(result.exception))
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
