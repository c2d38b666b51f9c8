package com.belviria.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belviria.domain.TrackingService
import belvibex.ds.widgets.Widget
import javax.inject.Inject

/**
 * Tracks what the user does with the posting form's fields: a click into a field, and the state a
 * field is left in. Events of an edited ad are marked as such.
 */
class PostTrackingViewModel @Inject constructor(
    private val trackingService: TrackingService
) : ViewModel() {

    private var isEditing = false

    fun setEditing(editing: Boolean) {
        isEditing = editing
    }

    fun trackClick(widgetId: String) {
        send(EVENT_FIELD_CLICK, mapOf(FIELD to widgetId))
    }

    /** An untouched field is not tracked. */
    fun track(widgetId: String, state: Widget.State) {
        when (state) {
            Widget.State.VALID -> send(EVENT_FIELD_FILLED, mapOf(FIELD to widgetId))
            Widget.State.ERROR -> send(EVENT_FIELD_ERROR, mapOf(FIELD to widgetId))
            Widget.State.PRISTINE -> Unit
        }
    }

    fun trackEquipment(widgetId: String) {
        send(EVENT_EQUIPMENT, mapOf(FIELD to widgetId))
    }

    private fun send(event: String, extra: Map<String, Any>) {
        trackingService.track(TrackerInfo(event, extra = extra + (EDITING to isEditing)))
    }

    companion object {
        const val EVENT_FIELD_CLICK = "posting_field_click"
        const val EVENT_FIELD_FILLED = "posting_field_filled"
        const val EVENT_FIELD_ERROR = "posting_field_error"
        const val EVENT_EQUIPMENT = "posting_equipment"
        private const val FIELD = "field"
        private const val EDITING = "editing"
    }
}
