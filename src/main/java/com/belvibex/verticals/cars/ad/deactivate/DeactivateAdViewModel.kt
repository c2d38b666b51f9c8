package com.belvibex.verticals.cars.ad.deactivate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Ends the ad [adId] from the "did you sell it through us?" screen: thumbs up sends the
 * sold-here reason, thumbs down the other one; [liveData] then gets SUCCESS or ERROR.
 */
class DeactivateAdViewModel @Inject constructor(
    private val deactivateAdUseCase: DeactivateAdUseCase
) : ViewModel() {

    enum class STATE { SUCCESS, ERROR }

    val liveData = MutableLiveData<STATE>()

    var adId: String? = null

    private val disposables = CompositeDisposable()

    fun removeAd(soldHere: Boolean) {
        deactivateAdUseCase.setRequestValues(
            DeactivateAdUseCase.RequestValues(adId, if (soldHere) REASON_SOLD_HERE else REASON_SOLD_ELSEWHERE)
        )
        disposables.add(
            deactivateAdUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ liveData.value = STATE.SUCCESS }, { liveData.value = STATE.ERROR })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val REASON_SOLD_HERE = 1
        const val REASON_SOLD_ELSEWHERE = 2
    }
}
