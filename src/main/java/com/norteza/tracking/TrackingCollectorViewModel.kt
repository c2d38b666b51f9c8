/*
 * Holds the state of a screen of collected tracking events: the event list streamed from the
 * collector, plus the events the user has ticked. User actions arrive as intents through
 * onUserIntent. Most intents update the selection in the state flow. Copy and share instead emit a
 * one-off effect carrying formatted text and then clear the selection. The extension functions
 * below build that text, and the list rows reuse its name and parameter pieces.
 */
package com.norteza.tracking

import android.text.SpannableStringBuilder
import androidx.core.text.bold
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtavia.udf.exhaustive
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TrackingCollectorViewModel @Inject constructor(
    private val trackingCollector: TrackingCollector
) : ViewModel() {

    /**
     * Effects are one-shot. The extra buffer of 16 lets emit return without suspending while
     * subscribers lag by fewer than 16 effects.
     */
    private val _uiEffect = MutableSharedFlow<TrackingCollectorEffect>(extraBufferCapacity = 16)

    val uiEffect: SharedFlow<TrackingCollectorEffect>
        get() = _uiEffect

    private val _uiState = MutableStateFlow(TrackingCollectorState())

    val uiState: StateFlow<TrackingCollectorState>
        get() = _uiState

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime. Each new list replaces only events, so the
            // current selection survives list updates.
            trackingCollector.getList().collect { trackedEvents ->
                _uiState.value = _uiState.value.copy(events = trackedEvents)
            }
        }
    }


    fun onUserIntent(intent: TrackingCollectorIntent) = when (intent) {
        is TrackingCollectorIntent.CleanList -> cleanList()
        is TrackingCollectorIntent.SelectEvent -> selectEvent(intent)
        is TrackingCollectorIntent.UnselectEvent -> unselectEvent(intent)
        is TrackingCollectorIntent.ClearSelected -> clearSelected()
        is TrackingCollectorIntent.CopySelected -> copySelected()
        is TrackingCollectorIntent.ShareSelected -> shareSelected()
    }.exhaustive

    private fun cleanList() {
        trackingCollector.cleanList()
    }

    private fun selectEvent(intent: TrackingCollectorIntent.SelectEvent) {
        val currentState = _uiState.value
        // Skips events already selected, so selectedEvents holds each DevTrackerInfo at most once.
        if (!currentState.selectedEvents.contains(intent.event.devTrackerInfo)) {
            _uiState.value = currentState.copy(
                selectedEvents = currentState.selectedEvents + intent.event.devTrackerInfo
            )
        }
    }

    private fun unselectEvent(intent: TrackingCollectorIntent.UnselectEvent) {
        val currentState = _uiState.value
        // State is rebuilt only when the event is selected; minus removes its single occurrence.
        if (currentState.selectedEvents.contains(intent.event.devTrackerInfo)) {
            _uiState.value = currentState.copy(
                selectedEvents = currentState.selectedEvents - intent.event.devTrackerInfo
            )
        }
    }

    private fun clearSelected() {
        _uiState.value = _uiState.value.copy(
            selectedEvents = listOf()
        )
    }

    private fun shareSelected() {
        viewModelScope.launch {
            // The text is built from the selection as it stands when the coroutine runs. The
            // selection is cleared only after emit returns.
            _uiEffect.emit(TrackingCollectorEffect.ShareText(_uiState.value.selectedEvents.buildShareString()))
            clearSelected()
        }
    }

    private fun copySelected() {
        viewModelScope.launch {
            _uiEffect.emit(TrackingCollectorEffect.CopyText(_uiState.value.selectedEvents.buildShareString()))
            clearSelected()
        }
    }
}

fun List<DevTrackerInfo>.buildShareString(): CharSequence {
    // A single event is shared bare. Any other count gets numbered blocks; zero yields empty text.
    return if (this.count() == 1) {
        this.first().buildShareString()
    } else {
        var spannableStringBuilder = SpannableStringBuilder()
        // For two events, the older by dateTimeLong comes first: a bold "1-" line, that event, a
        // blank line, then a bold "2-" line and the other event.
        this.sortedBy { it.dateTimeLong }.forEachIndexed { index, event ->
            if (index != 0) {
                spannableStringBuilder = spannableStringBuilder.append("\n\n")
            }
            spannableStringBuilder.bold {
                append("${index + 1}-\n")
            }
            spannableStringBuilder =
                spannableStringBuilder.append(event.buildShareString())
        }
        spannableStringBuilder
    }
}

/**
 * Event text is the bold name line and the dateTime line, a newline, then one line per parameter.
 */
fun DevTrackerInfo.buildShareString(): CharSequence {
    return SpannableStringBuilder()
        .append(this.buildEventName())
        .append("\n")
        .append(this.buildParametersString())
}

fun DevTrackerInfo.buildEventName(): CharSequence {
    return SpannableStringBuilder("")
        .bold { append(this@buildEventName.eventName) }
        .append("\n")
        .append(this@buildEventName.dateTime)
}

fun DevTrackerInfo.buildParametersString(): CharSequence {
    // Each parameter entry becomes a line like "• key -> value", and every line, the last
    // included, ends with a newline.
    return StringBuilder().apply {
        this@buildParametersString.getParams().forEach { entry ->
            this.append("• ${entry.key} -> ${entry.value}")
            this.append("\n")
        }
    }
}
