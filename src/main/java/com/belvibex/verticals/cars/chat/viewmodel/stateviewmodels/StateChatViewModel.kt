/*
 * Holds the chat screen's current ChatState and a ChatStateStore of per-tab ChatTabState bundles,
 * keyed by ChatTabType, in an MvvmViewModel; callers save a tab's bundle and read it back later.
 */
package com.belvibex.verticals.cars.chat.viewmodel.stateviewmodels

import android.app.Application
import com.belvibex.verticals.cars.chat.view.ChatTabType
import com.belvibex.verticals.cars.chat.viewmodel.bundles.ChatStateStore
import com.belvibex.verticals.cars.chat.viewmodel.bundles.ChatTabState
import com.belvibex.verticals.cars.chat.viewmodel.states.ChatState
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel

class StateChatViewModel(application: Application) :
    MvvmViewModel(application) {

    /**
     * Each view model instance creates its own store, so saved bundles are shared only through
     * this instance.
     */
    private val stateStore: ChatStateStore = ChatStateStore()

    var state = ChatState()

    /**
     * The result is nullable, so callers must handle a tab with no bundle.
     */
    fun getStateBundle(chatTabType: ChatTabType): ChatTabState? =
        stateStore.getStateBundle(chatTabType)

    fun saveStateBundle(chatTabType: ChatTabType, stateBundle: ChatTabState) {
        stateStore.saveStateBundle(chatTabType, stateBundle)
    }
}
