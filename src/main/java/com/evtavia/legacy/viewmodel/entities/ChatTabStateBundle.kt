package com.evtavia.legacy.viewmodel.entities

import com.evtavia.legacy.presentation.ChatTabType

/**
 * The saved state of each chat tab, by tab type.
 */
class ChatTabStateBundle {

    private val states = HashMap<ChatTabType, StateBundle>()

    fun getState(chatTabType: ChatTabType): StateBundle? = states[chatTabType]

    fun saveState(chatTabType: ChatTabType, stateBundle: StateBundle) {
        states[chatTabType] = stateBundle
    }

    fun clearState() {
        states.clear()
    }
}
