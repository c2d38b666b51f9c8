/*
 * Turns the phone selection dialog's two user intents into a single Close effect. Its payload is
 * the picked phone item, or null for a cancel. Only the cancel path uses the tracker, reading
 * seller, ad and category from the current state's tracking params.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import androidx.lifecycle.ViewModelProvider
import com.belvibex.tracking.annotation.EventTrackerInterface
import com.evtavia.udf.StateViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Closing returns no phone and is tracked as a cancel; picking a phone returns it.
 */
class PhoneSelectionViewModel @AssistedInject constructor(
    private val eventTracker: EventTrackerInterface,
    @Assisted private val initialState: PhoneSelectionState,
) : StateViewModel<PhoneSelectionView, PhoneSelectionIntent, PhoneSelectionEffect, PhoneSelectionState>() {

    /**
     * The state comes in once through the assisted factory rather than being built here.
     */
    override fun initialState(): PhoneSelectionState = initialState

    override fun onUserIntent(intent: PhoneSelectionIntent) {
        when (intent) {
            is PhoneSelectionIntent.CloseClicked -> {
                // Tracked before the Close effect is sent, reading currentState while the dialog
                // is still open.
                trackCancel()
                sendEffect(PhoneSelectionEffect.Close(null))
            }
            is PhoneSelectionIntent.PhoneItemClicked -> sendEffect(PhoneSelectionEffect.Close(intent.phoneItem))
        }
    }

    private fun trackCancel() {
        val args = currentState.trackingParams
        eventTracker.track(
            PhoneSelectionTracking.ReplyPhoneCancel(),
            PhoneSelectionCommonTrackingParams(args.sellerId, args.adId, args.catL1Id, args.catL1Name)
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: PhoneSelectionState): PhoneSelectionViewModel

        companion object {
            /**
             * Wraps the assisted factory and its state so a ViewModelProvider can create this view
             * model with that initial state.
             */
            fun provideFactory(factory: Factory, initialState: PhoneSelectionState): ViewModelProvider.Factory =
                PhoneSelectionProvideFactory(factory, initialState)
        }
    }
}
