/*
 * Drives a make-offer bottom sheet by sending each user intent to a handler. Handlers update
 * immutable state through copy, make tracking calls or emit a one-shot close effect. Offer
 * feedback boundaries for an advert load asynchronously into state. Each text change recomputes
 * feedback against whatever boundaries the state holds at that moment, so feedback for text typed
 * before loading finishes stays as computed until the text changes again. A nested factory
 * combines injected collaborators with per-sheet arguments.
 */
package com.belvibex.messaging.ui.conversation.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCase
import com.belvibex.messaging.offerfeedback.usecase.OfferToFeedbackUseCase
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.StateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class MakeOfferViewModel(
    private val tracker: MakeOfferTracker,
    internal val offerToFeedbackUseCase: OfferToFeedbackUseCase,
    private val getOfferFeedbackBoundariesUseCase: GetOfferFeedbackBoundariesUseCase,
    private val args: MakeOfferBottomSheetArgs
) : StateViewModel<MakeOfferStateView, MakeOfferIntent, MakeOfferEffect, MakeOfferState>() {

    /**
     * Only the advert comes from args; every other state field starts from the state class's
     * defaults.
     */
    override fun initialState(): MakeOfferState = MakeOfferState(
        advert = args.advert
    )

    override fun onUserIntent(intent: MakeOfferIntent) {
        // The when is used as an expression and passed to exhaustive, so every intent type needs a
        // branch here.
        when (intent) {
            is MakeOfferIntent.OfferFieldGainedFocus -> offerFieldGainedFocus()
            is MakeOfferIntent.OfferFieldLostFocus -> offerFieldLostFocus()
            is MakeOfferIntent.OfferTextChanged -> offerTextChanged(intent)
            is MakeOfferIntent.LoadOfferFeedbackBoundaries -> loadOfferFeedbackBoundaries(intent)
            is MakeOfferIntent.SendMessage -> sendMessage()
        }.exhaustive
    }

    private fun loadOfferFeedbackBoundaries(
        intent: MakeOfferIntent.LoadOfferFeedbackBoundaries
    ) {
        // Loading is set synchronously before the coroutine starts, so the UI sees it at once; the
        // launched call then replaces it with whatever AsyncValue the use case returns.
        setState {
            copy(offerFeedbackBoundaries = AsyncValue.Loading)
        }
        viewModelScope.launch {
            val feedback = getOfferFeedbackBoundariesUseCase(intent.adId)
            setState {
                copy(offerFeedbackBoundaries = feedback)
            }
        }
    }

    private fun offerFieldGainedFocus() {
        tracker.trackReplyMakeOfferStart(currentState, args.trackingFields)
    }

    private fun offerFieldLostFocus() {
        // Null feedback, for example before any text change, is tracked as an error just like
        // BELOW_MINIMUM; every other feedback value is tracked as valid.
        if (currentState.offerFeedback == null || currentState.offerFeedback == OfferFeedback.BELOW_MINIMUM) {
            tracker.trackReplyMakeOfferError(currentState, args.trackingFields)
        } else {
            tracker.trackReplyMakeOfferValid(currentState, args.trackingFields)
        }
    }

    private fun offerTextChanged(intent: MakeOfferIntent.OfferTextChanged) {
        setState {
            copy(
                offer = intent.newOffer,
                offerFeedback = offerToFeedbackUseCase(intent.newOffer, offerFeedbackBoundaries)
            )
        }
    }

    private fun sendMessage() {
        val offer = currentState.offer
        // Sending does nothing while no offer has been entered; when feedback is missing, the
        // close effect carries BELOW_MINIMUM.
        if (offer != null) {
            tracker.trackReplyMessageClick(currentState, args.trackingFields)
            sendEffect(MakeOfferEffect.Close(
                offer,
                currentState.offerFeedback ?: OfferFeedback.BELOW_MINIMUM
            ))
        }
    }

    companion object {
        fun provideFactory(
            factory: Factory,
            args: MakeOfferBottomSheetArgs
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, so this factory always builds a MakeOfferViewModel with the
            // captured args.
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T = factory.create(args) as T
        }
    }

    class Factory @Inject constructor(
        private val tracker: MakeOfferTracker,
        private val offerToFeedbackUseCase: OfferToFeedbackUseCase,
        private val getOfferFeedbackBoundariesUseCase: GetOfferFeedbackBoundariesUseCase
    ) {
        fun create(
            args: MakeOfferBottomSheetArgs
        ): MakeOfferViewModel {
            return MakeOfferViewModel(
                tracker,
                offerToFeedbackUseCase,
                getOfferFeedbackBoundariesUseCase,
                args
            )
        }
    }

}
