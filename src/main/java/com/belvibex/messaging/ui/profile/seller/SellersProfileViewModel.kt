/*
 * Drives the seller profile screen by routing each user intent to a handler that updates state,
 * sends a one-off effect to the view, or leaves through the business site exit point. Loading
 * stores the repository's AsyncValue, and actions that need profile data run only once that value
 * is a success. Most handlers also report a tracking event with the current state.
 */
package com.belvibex.messaging.ui.profile.seller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belvibex.messaging.profile.seller.SellersProfile
import com.belvibex.messaging.profile.seller.SellersProfileRepository
import com.belvibex.messaging.ui.exitpoint.BusinessSiteExitPoint
import com.belvibex.messaging.ui.exitpoint.BusinessSiteExitPointArgs
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.StateViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class SellersProfileViewModel @AssistedInject constructor(
    private val tracker: SellersProfileTracker,
    private val sellersProfileRepo: SellersProfileRepository,
    private val businessSiteExitPoint: BusinessSiteExitPoint,
    @Assisted private val initialState: SellersProfileState,
) : StateViewModel<SellersProfileView, SellersProfileIntent, SellersProfileEffects, SellersProfileState>() {

    /**
     * It is never assigned in this class, so whatever it holds when CallBuyer arrives is the
     * number sent in MakeCall.
     */
    var selectedPhone: String = ""

    override fun initialState() = initialState

    override fun onUserIntent(intent: SellersProfileIntent) {
        // Reading exhaustive makes this when an expression, so an intent type without a branch
        // here fails to compile.
        when (intent) {
            is SellersProfileIntent.LoadSellersProfile -> loadSellersProfile(intent.id)
            is SellersProfileIntent.CallBuyer -> callBuyer()
            is SellersProfileIntent.OpenHoursClick -> toggleOpenHours()
            is SellersProfileIntent.OpenBusinessSite -> openBusinessSite(intent)
            is SellersProfileIntent.OpenWebsiteClicked -> openWebsiteClicked()
            is SellersProfileIntent.Close -> close()
        }.exhaustive
    }

    private fun callBuyer() {
        sendEffect(SellersProfileEffects.MakeCall(selectedPhone))
        tracker.sellerProfilePhoneCall(currentState)
    }

    private fun toggleOpenHours() {
        sendEffect(SellersProfileEffects.ToggleOpenHours)
        tracker.sellerHoursDropdownClick(currentState)
    }

    private fun close() {
        sendEffect(SellersProfileEffects.Close)
    }

    private fun loadSellersProfile(id: String) {
        // Loading is set before the coroutine starts, so the view can show progress at once; each
        // repeated load launches its own coroutine and nothing cancels earlier ones.
        setState { copy(sellersProfile = AsyncValue.Loading) }
        viewModelScope.launch {
            val sellersProfileState = sellersProfileRepo.getSellerProfile(id)
            // The repository's result is stored unchanged, whether it is a success or not, and the
            // impression is tracked only after it is stored.
            setState { copy(sellersProfile = sellersProfileState) }
            tracker.sellerProfileImpression(currentState)
        }
    }

    private fun openBusinessSite(intent: SellersProfileIntent.OpenBusinessSite) {
        (currentState.sellersProfile as? AsyncValue.Success<SellersProfile>)?.let {
            val data = it.data
            tracker.sellerInventoryClick(currentState)
            businessSiteExitPoint.exit(
                BusinessSiteExitPointArgs(
                    context = intent.context,
                    sellerId = data.sellerId,
                    sellerNumericId = data.sellerNumericId,
                )
            )
        }
    }

    private fun openWebsiteClicked() {
        (currentState.sellersProfile as? AsyncValue.Success<SellersProfile>)?.let {
            // Only a successful profile sends this effect, and a missing website still sends it
            // through orEmpty.
            sendEffect(SellersProfileEffects.OpenWebsite(it.data.website.orEmpty()))
            tracker.sellerWebsiteClick(currentState)
        }
    }

    /**
     * Dagger supplies the tracker, repository and exit point, while the caller passes only the
     * initial state, which defaults to an idle profile.
     */
    @AssistedFactory
    interface Factory {
        fun create(initialState: SellersProfileState = SellersProfileState()): SellersProfileViewModel

        companion object {
            @Suppress("UNCHECKED_CAST")
            fun provideFactory(
                factory: Factory,
                initialState: SellersProfileState = SellersProfileState(),
            ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
                // The requested modelClass is ignored and the result is cast unchecked, so this
                // factory only suits requests for this view model type.
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(initialState) as T
            }
        }
    }
}
