package com.belvibex.messaging.ui.utils

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/*
* Base ViewModel that exposes its state as a StateFlow and its one-off effects
* through a buffered Channel, so each effect is delivered to a single collector.
*/
abstract class FlowStateChannelEffectViewModel<State, Intents, Effects>(
    val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Lazy, so initialState() is not called while the base class is still constructing, before
     * subclass properties are set.
     */
    private val _state: MutableStateFlow<State> by lazy { MutableStateFlow(initialState()) }
    /**
     * Effects sent with no collector wait in the buffer. Once the buffer is full, send suspends.
     */
    private val _effect = Channel<Effects>(capacity = Channel.BUFFERED)

    open val state: StateFlow<State>
        get() = _state.asStateFlow()

    /**
     * receiveAsFlow hands each effect to exactly one collector, even when several are collecting.
     */
    val effect: Flow<Effects> = _effect.receiveAsFlow()


    /**
     * Override to set your own initial state
     */
    abstract fun initialState(): State

    /**
     * Handle here your custom Intents.
     */
    abstract fun onUserIntent(intent: Intents)

    suspend fun sendEffect(effect: Effects) {
        withContext(mainDispatcher) { _effect.send(effect) }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    suspend fun setState(newStateProvider: State.() -> State) {
        // update can call the provider again if the state changes concurrently, so the provider
        // should have no side effects.
        withContext(mainDispatcher) { _state.update(newStateProvider) }
    }
}
