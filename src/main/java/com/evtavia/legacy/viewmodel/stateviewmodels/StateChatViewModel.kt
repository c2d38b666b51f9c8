/*
 * Holds chat state in a view model: a public ChatState and a private bundle of StateBundle values
 * keyed by ChatTabType. Callers save a tab's bundle with setChatTabState, read it back with
 * getChatTabState, and reset both holders together with clearState.
 */
package com.evtavia.legacy.viewmodel.stateviewmodels

import android.app.Application

import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import com.evtavia.legacy.presentation.ChatTabType
import com.evtavia.legacy.viewmodel.entities.ChatTabStateBundle
import com.evtavia.legacy.viewmodel.entities.StateBundle
import com.evtavia.legacy.viewmodel.state.ChatState

import javax.inject.Inject

class StateChatViewModel @Inject constructor(
    application: Application,
) : MvvmViewModel(application) {

    var chatState: ChatState = ChatState()
    private var chatTabStateBundle: ChatTabStateBundle = ChatTabStateBundle()

    fun clearState() {
        chatState.clearState()
        chatTabStateBundle.clearState()
    }

    /**
     * The result is nullable, so callers must handle a tab with no saved bundle.
     */
    fun getChatTabState(chatTabType: ChatTabType): StateBundle? = chatTabStateBundle.getState(chatTabType)

    fun setChatTabState(chatTabType: ChatTabType, stateBundle: StateBundle) {
        chatTabStateBundle.saveState(chatTabType, stateBundle)
    }
}
