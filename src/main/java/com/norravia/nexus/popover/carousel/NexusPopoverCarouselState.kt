package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * A tour of popovers, one per item, shown one at a time in the order of [items]. [currentItem]
 * is the item whose popover is shown (null before the tour starts and after it ends).
 * [next], [previous] and [goTo] suspend while the popover they open stays shown; opening another
 * one ends them. [onShownItemChanged] hears each item as its popover opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Stable
class NexusPopoverCarouselState<T>(
    items: List<T>,
    private val onShownItemChanged: (T) -> Unit = {}
) {
    private val items: List<T> = items.toList()

    // One mutex for the carousel: showing one popover ends the one shown before.
    private val mutex = MutatorMutex()

    private val tooltipStates: Map<T, TooltipState> =
        this.items.associateWith { TooltipState(isPersistent = true, mutatorMutex = mutex) }

    var currentItem: T? by mutableStateOf(null)
        private set

    val size: Int
        get() = items.size

    /** The 1-based place of [item] in the tour, 0 when it is not in it. */
    fun getStepNumberFor(item: T): Int = items.indexOf(item) + 1

    /** The tooltip state that anchors [item]'s popover, null when it is not in the tour. */
    fun getStateFor(item: T): TooltipState? = tooltipStates[item]

    /** Shows the first popover, or the one after the current; after the last the tour ends. */
    suspend fun next() {
        val index = currentItem?.let { items.indexOf(it) } ?: -1
        show(items.getOrNull(index + 1))
    }

    /** Shows the popover before the current one; on the first one nothing changes. */
    suspend fun previous() {
        val index = currentItem?.let { items.indexOf(it) } ?: return
        if (index > 0) show(items[index - 1])
    }

    suspend fun goTo(item: T) {
        if (item in tooltipStates) show(item)
    }

    /** Hides the shown popover; the next [next] starts the tour again. */
    fun reset() {
        currentItem?.let { tooltipStates[it]?.dismiss() }
        currentItem = null
    }

    private suspend fun show(item: T?) {
        currentItem?.let { tooltipStates[it]?.dismiss() }
        currentItem = item
        if (item == null) return
        onShownItemChanged(item)
        tooltipStates.getValue(item).show()
        // Dismissed by the user (not replaced by another popover): the tour ends.
        if (currentItem == item) currentItem = null
    }
}

@Composable
fun <T> rememberNexusPopoverCarouselState(
    items: List<T>,
    onShownItemChanged: (T) -> Unit = {}
): NexusPopoverCarouselState<T> =
    remember(items) { NexusPopoverCarouselState(items, onShownItemChanged) }
