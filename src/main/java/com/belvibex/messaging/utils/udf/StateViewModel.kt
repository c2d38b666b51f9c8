/*
 * Base view model for a one-way loop: bind routes the view's intents to onUserIntent, whose
 * handling calls setState and sendEffect, and the resulting state and effects flow back to the
 * view's render and runEffect. The state holder is created lazily from initialState on first use.
 */
package com.belvibex.messaging.utils.udf

import android.os.Build
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

abstract class StateViewModel<View : StateView<Intents, State, Effects>, Intents : BaseIntent, Effects : BaseEffect.Effect, State> :
    ViewModel() {

    /**
     * A SingleLiveEvent, so an effect reaches a re-bound view only once and is not replayed.
     */
    private val effects = SingleLiveEvent<Effects>()

    private val state: MutableLiveData<State> by lazy {
        MutableLiveData(initialState())
    }

    open fun bind(owner: LifecycleOwner, view: View) {
        state.observe(owner, Observer {
            view.render(it)
        })
        effects.observe(owner, Observer {
            view.runEffect(it)
        })
        view.bindIntents().observe(owner, Observer {
            onUserIntent(it)
        })
    }

    abstract fun onUserIntent(intent: Intents)

    val currentState: State
        get() = state.value!!

    val stateAsLiveData: MutableLiveData<State>
        get() = state

    abstract fun initialState(): State

    fun sendEffect(effect: Effects) {
        effects.value = effect
    }

    /**
     * Applies block to the current state and stores the result only when it differs by equals, so
     * observers skip unchanged renders; with checkUIThread on (off by default), any call off the
     * main looper throws.
     */
    fun setState(block: State.() -> State) {
        if (checkUIThread) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Looper.getMainLooper().isCurrentThread) ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Thread.currentThread() != Looper.getMainLooper()?.thread)
            ) {
                throw IllegalStateException("setState must be called from main thread")
            }
        }
        val oldState = state.value
        val newState = currentState.block()
        if (oldState == null || oldState != newState) {
            state.value = newState
        }
    }

    companion object {

        private const val TAG = "StateViewModel"

        @VisibleForTesting
        var checkUIThread = false
    }
}
