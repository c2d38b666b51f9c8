/*
 * Carries out favourite add and remove requests for an ad detail screen, and rewrites an ad's
 * gearbox parameter behind a feature flag. invokeAction routes each Action to a private method.
 * That method calls the matching use case inside viewModelScope and posts the outcome, paired with
 * the ad id, on adDetailEvent. Both coroutines belong to viewModelScope, so they are cancelled
 * when the view model is cleared. The gearbox logic is separate from the favourites flow and edits
 * the given Ad in place.
 */
package com.belvibex.verticals.cars.ad.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.AppProvider
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.favourites.usecase.AddFavouriteUseCase
import com.belvibex.verticals.cars.favourites.usecase.RemoveFavouriteUseCase
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class BaseFragmentViewModel @Inject constructor(
    private val addFavouriteUseCase: AddFavouriteUseCase,
    private val removeFavouriteUseCase: RemoveFavouriteUseCase
) : ViewModel(), AdDetailContract {

    private val _adDetailEvent = OneShotLiveData<AdDetailContract.Event>()
    override val adDetailEvent: OneShotLiveData<AdDetailContract.Event> = _adDetailEvent

    /**
     * Because Action is sealed, this when can cover every subtype without an else branch.
     */
    override fun invokeAction(action: AdDetailContract.Action) {
        when (action) {
            is AdDetailContract.Action.AddAdToFavourites -> addAdToFavorites(action.adId)
            is AdDetailContract.Action.RemoveAdFromFavourites -> removeAdFromFavourites(action.adId)
        }
    }

    private fun addAdToFavorites(adId: String) {
        // This runs on the IO dispatcher, so the result has to be delivered with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val isAdAddedToFavourites = addFavouriteUseCase.addFavouriteAd(adId)
            _adDetailEvent.postValue(
                AdDetailContract.Event.AdIntoFavourites(
                    isAdAddedToFavourites,
                    adId
                )
            )
        }
    }

    private fun removeAdFromFavourites(adId: String) {
        // runCatching runs inside the coroutine, so if the use case throws, a false result is
        // still posted and the exception is logged.
        viewModelScope.launch {
            runCatching {
                val isRemovedAdFromFavourites = removeFavouriteUseCase(adId)
                _adDetailEvent.postValue(
                    AdDetailContract.Event.RemovedFromFavourites(
                        isRemovedAdFromFavourites,
                        adId
                    )
                )
            }.onFailure {
                _adDetailEvent.postValue(
                    AdDetailContract.Event.RemovedFromFavourites(
                        false,
                        adId
                    )
                )
                Logger.logException(it)
            }
        }
    }

    /**
     * Either way the same instance is returned. When the flag is on, its params are edited in
     * place first, so anyone already holding this ad sees the change.
     */
    fun unifyGearBoxRemoteConfig(ad: Ad): Ad {
        if (AppProvider.featureFlag.isOn(unifyGearBoxFlag)) {
            return applyUnifyGearBoxFeatureFlagLogic(ad)
        }
        return ad
    }

    // Normalises the gearbox parameter value to either automatic or manual.
    private fun applyUnifyGearBoxFeatureFlagLogic(ad: Ad): Ad {
        // A value of -1 means no row was found. The loop keeps the first row that has an element
        // equal to the gearbox label.
        var paramsIndex = -1
        for ((index, item) in ad.params.withIndex()) {
            if (item.contains("Skrzynia bieg\u00f3w")) {
                paramsIndex = index
                break
            }
        }
        if (paramsIndex != -1 && ad.params.size > 1) {
            // Worked cases for the row's second entry: "Nie" is left as it is, "Automatyczna
            // 7-biegowa" becomes "Automatyczna", and any other value becomes "Manualna".
            if (ad.params[paramsIndex][1] != "Nie") {
                ad.params[paramsIndex][1] =
                    if (ad.params[paramsIndex][1].startsWith("Automatyczna")) {
                        "Automatyczna"
                    } else {
                        "Manualna"
                    }
            }
        }
        return ad
    }

    companion object {
        /**
         * This key is passed to the feature flag check in unifyGearBoxRemoteConfig.
         */
        const val unifyGearBoxFlag = "cars-16117"
    }
}
