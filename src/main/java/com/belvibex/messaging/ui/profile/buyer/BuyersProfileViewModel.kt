/*
 * Runs the buyer profile screen. Each user intent goes through onUserIntent to a private handler,
 * which updates the single BuyersProfileState, sends a one-shot effect to the view, leaves through
 * the single-ad exit point, or reports analytics. Loading has to happen first: it stores the
 * conversation id and then the AsyncValue returned by the use case. The survey, call and email
 * handlers act only when that value is a Success, and do nothing otherwise. Analytics go either
 * through BuyersProfileTracker, which receives the whole current state, or through track, which
 * adds ad, seller and buyer ids to each event.
 */
package com.belvibex.messaging.ui.profile.buyer

import androidx.lifecycle.viewModelScope
import com.belvibex.domain.account.Session
import com.belvibex.messaging.marketdata.MessagingMarketData
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.profile.buyer.usecase.StoreBuyerProfileSurveyUseCase
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPointArgs
import com.belvibex.messaging.ui.profile.buyer.usecase.GetBuyersProfileUiDataUseCase
import com.belvibex.messaging.ui.profile.buyer.view.tabs.BuyerProfileAdvertTabType
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.StateViewModel
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class BuyersProfileViewModel @Inject constructor(
    private val tracker: EventTracker,
    private val buyersProfileTracker: BuyersProfileTracker,
    private val session: Session,
    private val getBuyersProfileUiDataUseCase: GetBuyersProfileUiDataUseCase,
    private val storeBuyerProfileSurveyUseCase: StoreBuyerProfileSurveyUseCase,
    private val messagingMarketData: MessagingMarketData,
    private val singleAdExitPoint: SingleAdExitPoint,
) : StateViewModel<BuyersProfileView, BuyersProfileIntent, BuyersProfileEffects, BuyersProfileState>() {
    override fun initialState(): BuyersProfileState = BuyersProfileState()

    override fun onUserIntent(intent: BuyersProfileIntent) {
        when (intent) {
            is BuyersProfileIntent.LoadBuyersProfile -> loadBuyersProfile(intent)
            is BuyersProfileIntent.VoteOnSurvey -> voteOnSurvey(intent.useful)
            is BuyersProfileIntent.BuyPackage -> openBuyPackage(intent)
            is BuyersProfileIntent.CallDealer -> callDealer()
            is BuyersProfileIntent.ViewAdClicked -> viewAdClicked(intent)
            is BuyersProfileIntent.Close -> close()
            is BuyersProfileIntent.ShowLessClicked -> showLessClicked(intent)
            is BuyersProfileIntent.ShowMoreClicked -> showMoreClicked(intent)
            is BuyersProfileIntent.FavouritesTabClicked -> favouritesTabClicked()
            is BuyersProfileIntent.TradeInTabClicked -> tradeInTabClicked()
            is BuyersProfileIntent.EmailClicked -> emailClicked()
        }.exhaustive
    }

    private fun loadBuyersProfile(intent: BuyersProfileIntent.LoadBuyersProfile) {
        // The conversation id and Loading are set before the coroutine starts, so the view can
        // show progress and voteOnSurvey can persist even before the fetch returns.
        setState {
            copy(
                conversationId = intent.id,
                buyersProfile = AsyncValue.Loading,
            )
        }

        viewModelScope.launch {
            // Whatever AsyncValue the use case returns replaces Loading here, whether it is a
            // success or not.
            getBuyersProfileUiDataUseCase(
                context = intent.context,
                conversationId = intent.id,
                buyerUuid = intent.buyerUuid,
                buyerNumericId = intent.buyerNumericId,
            ).also {
                setState {
                    copy(buyersProfile = it)
                }
            }
            // The fade-in effect and the impression fire after the state update on every outcome,
            // and the impression reads currentState, so it sees the fetched value.
            sendEffect(BuyersProfileEffects.FadeInContent)
            buyersProfileTracker.buyerProfileImpression(currentState)
        }
    }

    private fun voteOnSurvey(surveyButton: BuyersProfile.SurveyButton) {
        (currentState.buyersProfile as? AsyncValue.Success)?.let { buyersProfile ->
            val oldUiData = buyersProfile.data
            // This is the answer already selected, or null when there is no survey data.
            val surveyButtonClicked = oldUiData.surveyUiData?.surveyButton

            // Tapping the answer that is already selected returns from voteOnSurvey, not just from
            // the lambda: there is no state change, no store and no tracking.
            if (surveyButtonClicked == surveyButton) {
                return
            }

            // When surveyUiData is null it stays null, but the Success is still rebuilt, and the
            // store and tracking below still run.
            setState {
                copy(
                    buyersProfile = AsyncValue.Success(
                        oldUiData.copy(surveyUiData = oldUiData.surveyUiData?.copy(surveyButton = surveyButton)),
                    ),
                )
            }

            // The answer is persisted only if loadBuyersProfile recorded a conversation id, and
            // the write runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            currentState.conversationId?.let {
                viewModelScope.launch {
                    storeBuyerProfileSurveyUseCase(it, surveyButton)
                }
            }

            // Every button other than YES is reported as "no".
            track(
                event = "buyer_profile_usefulness",
                extra = mapOf(
                    "touch_point_button" to if (surveyButton == BuyersProfile.SurveyButton.YES) "yes" else "no",
                    "touch_point_page" to "my_messages_read",
                ),
            )
        }
    }

    private fun openBuyPackage(intent: BuyersProfileIntent.BuyPackage) {
        // The URL comes from market data rather than from the loaded profile, so this works in any
        // load state, and tracking runs after the effect is sent.
        sendEffect(BuyersProfileEffects.OpenBuyPackageWebview(messagingMarketData.buyerProfileBenefitUrl)).also {
            buyersProfileTracker.buyerProfileSubscribePackage(currentState, intent.touchPointButton)
        }
    }

    private fun callDealer() {
        (currentState.buyersProfile as? AsyncValue.Success)?.let { uiData ->
            sendEffect(BuyersProfileEffects.MakeCall(uiData.data.buyerInfo.phone))
            // Tracking happens only inside the Success branch, so a tap before loading finishes
            // neither calls nor tracks.
            track(
                event = "buyer_profile_phone_call",
                extra = mapOf("touch_point_page" to "my_messages_read"),
            )
        }
    }

    private fun viewAdClicked(intent: BuyersProfileIntent.ViewAdClicked) {
        // The click is tracked before navigation is handed to the exit point.
        buyersProfileTracker.adClick(currentState, intent.touchPointButton)
        singleAdExitPoint.exit(SingleAdExitPointArgs(context = intent.context, adId = intent.adId, false))
    }

    private fun close() = sendEffect(BuyersProfileEffects.Close)

    private fun showMoreClicked(intent: BuyersProfileIntent.ShowMoreClicked) {
        when (intent.type) {
            BuyerProfileAdvertTabType.FAVOURITES -> buyersProfileTracker.buyerProfileFavouriteAdsExpand(currentState)
            BuyerProfileAdvertTabType.TRADE_IN -> buyersProfileTracker.buyerProfileTradeInAdsExpand(currentState)
        }.exhaustive
    }

    private fun showLessClicked(intent: BuyersProfileIntent.ShowLessClicked) {
        when (intent.type) {
            BuyerProfileAdvertTabType.FAVOURITES -> buyersProfileTracker.buyerProfileFavouriteAdsCollapse(currentState)
            BuyerProfileAdvertTabType.TRADE_IN -> buyersProfileTracker.buyerProfileTradeInAdsCollapse(currentState)
        }.exhaustive
    }

    private fun favouritesTabClicked() = buyersProfileTracker.buyerProfileFavouriteAdsClick(currentState)

    private fun tradeInTabClicked() = buyersProfileTracker.buyerProfileTradeInAdsClick(currentState)

    private fun emailClicked() {
        (currentState.buyersProfile as? AsyncValue.Success)?.let { uiData ->
            sendEffect(
                BuyersProfileEffects.SendEmail(email = uiData.data.buyerInfo.email.orEmpty()),
            ).also {
                // A missing email is sent as an empty string rather than skipping the effect, and
                // tracking follows the send.
                buyersProfileTracker.buyerProfileOpenEmail(currentState)
            }
        }
    }

    fun track(
        event: String,
        type: EventType = EventType.EVENT,
        extra: Map<String, String> = mapOf(),
    ) {
        // Each id falls back to an empty string, so a signed-out user or an unloaded profile still
        // produces an event, for example with seller_id "" and buyer_id "".
        val sellerId = session.getCurrentUser()?.id.orEmpty()
        val buyerNumericId = (currentState.buyersProfile as? AsyncValue.Success)?.data?.buyerInfo?.numericId.orEmpty()
        val adId = (currentState.buyersProfile as? AsyncValue.Success)?.data?.adId.orEmpty()

        // The extra entries are added after the base map, so an extra key such as "ad_id" would
        // overwrite the computed value.
        tracker.track(
            name = event,
            type = type,
            params = mapOf(
                "ad_id" to adId,
                "seller_id" to sellerId,
                "buyer_id" to buyerNumericId,
            ) + extra,
        )
    }
}
