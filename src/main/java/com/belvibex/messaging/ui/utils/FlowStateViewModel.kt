package com.belvibex.messaging.ui.utils

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update

/*
* Base ViewModel that exposes its state as a StateFlow and its one-off effects
* through a SharedFlow that is shared in the viewModelScope while subscribed.
* */
abstract class FlowStateViewModel<State, Intents, Effects>(
    val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _state: MutableStateFlow<State> by lazy { MutableStateFlow(initialState()) }
    /**
     * With no subscribers and no replay, emitted effects are dropped. The 64 extra slots let emit
     * return without suspending while subscribers lag.
     */
    private val _effect = MutableSharedFlow<Effects>(
        extraBufferCapacity = 64
    )

    open val state: StateFlow<State>
        get() = _state.asStateFlow()

    /**
     * Collection of _effect only runs while someone subscribes, and replay 0 means late
     * subscribers get no earlier effects.
     */
    val effect: SharedFlow<Effects> = _effect.shareIn(
        viewModelScope,
        replay = 0,
        started = SharingStarted.WhileSubscribed()
    )

    /**
     * Override to set your own initial state
     */
    abstract fun initialState(): State

    /**
     * Handle here your custom Intents.
     */
    abstract fun onUserIntent(intent: Intents)

    suspend fun sendEffect(effect: Effects) {
        // Runs on mainDispatcher. It suspends only once a subscriber is 64 effects behind.
        withContext(mainDispatcher) { _effect.emit(effect) }
    }

    /*
    * Public so that tests can set the state; otherwise it is meant to be protected.
    * */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    suspend fun setState(newStateProvider: (State) -> State) {
        withContext(mainDispatcher) { _state.update(newStateProvider) }
    }
}
