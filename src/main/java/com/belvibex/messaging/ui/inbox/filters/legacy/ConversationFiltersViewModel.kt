/*
 * Drives the filters screen by turning user intents into FiltersState changes and one-off effects,
 * and it reports analytics events through the tracker. The starting contact reasons are read from
 * the repository once, at construction. Binding snapshots the state so closing can undo edits that
 * were never applied. Applying sends the current state out in a Filter effect.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import androidx.lifecycle.LifecycleOwner
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.messaging.utils.udf.StateViewModel
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

class ConversationFiltersViewModel @Inject constructor(private val tracker: EventTracker, private val contactReasonsRepo: ContactReasonsRepository) :
	StateViewModel<FiltersView, FiltersIntent, FiltersEffects, FiltersState>() {
	// State captured on bind, restored when the filters are closed without applying
	private var tempState: FiltersState? = null

	override fun initialState() = initialState

	/**
	 * Maps a display mode to its analytics button label; for example, Unread gives unread. The
	 * when covers every subclass, so a new mode forces a new branch.
	 */
	private fun getTouchPointButton(displayByState: DisplayByState) = when (displayByState) {
		is DisplayByState.Read -> "read"
		DisplayByState.All -> "all"
		DisplayByState.Unread -> "unread"
		DisplayByState.Favorite -> "favorite"
	}

	private fun getTouchPointPage() = "advanced_filter"

	override fun bind(owner: LifecycleOwner, view: FiltersView) {
		super.bind(owner, view)
		tracker.track(
			"my_messages_inbox_advanced_filters",
			EventType.EVENT,
			emptyMap()
		)
		tempState = currentState
	}

	override fun onUserIntent(intent: FiltersIntent) {
		when (intent) {
			FiltersIntent.Close -> {
				sendEffect(FiltersEffects.Close)
				// Inside setState the receiver is the current state, so it here is the snapshot
				// from let, which replaces the current state.
				tempState?.let { setState { it } }
			}
			FiltersIntent.Clear -> setState {
				tracker.track(
					"my_messages_inbox_advanced_filters_clear",
					EventType.EVENT,
					mapOf("touch_point_page" to getTouchPointPage())
				)
				// Only contactReasons is passed, so the display mode and the selected reasons fall
				// back to FiltersState's defaults.
				FiltersState(contactReasons = contactReasonsRepo.getContactReasonFilters())
			}
			is FiltersIntent.Filter -> {
				tracker.track(
					"filter_my_messages_apply",
					EventType.EVENT,
					mapOf("touch_point_page" to getTouchPointPage())
				)
				sendEffect(FiltersEffects.Filter(currentState))
			}
			is FiltersIntent.SelectFilter -> {
				// Throws for any position outside 0 to 3; for example, pos 2 yields Unread,
				// tracked with the button label unread.
				val state = DisplayByState.fromPos(intent.pos)

				tracker.track(
					"filter_my_messages_reasons",
					EventType.EVENT,
					mapOf(
						"touch_point_page" to getTouchPointPage(),
						"touch_point_button" to getTouchPointButton(state)
					)
				)
				setState { copy(displayByState = state) }
			}
			is FiltersIntent.SelectContactReason -> {
				// Toggles the reason: an already selected one is removed without tracking, and a
				// new one is tracked by its id before being added.
				if (currentState.selectedContactReasons.contains(intent.contactReason)) {
					setState { copy(selectedContactReasons = selectedContactReasons - intent.contactReason) }
				} else {
					tracker.track(
						"filter_my_messages_reasons",
						EventType.EVENT,
						mapOf(
							"touch_point_page" to getTouchPointPage(),
							"touch_point_button" to intent.contactReason.id
						)
					)
					setState { copy(selectedContactReasons = selectedContactReasons + intent.contactReason) }
				}
			}
		}.exhaustive
	}
	var initialState = FiltersState(
		contactReasons = contactReasonsRepo.getContactReasonFilters()
	)
}
