/*
 * Base view model for a one-way flow. The bound view's intent stream feeds onUserIntent, which
 * changes state through setState or emits effects through sendEffect. State changes are rendered
 * on the view and effects are run on it. bind must be called with a lifecycle owner before
 * anything reaches the view.
 */
package com.evtavia.udf

import android.os.Build
import android.os.Looper

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.messaging.utils.udf.SingleLiveEvent

abstract class StateViewModel<View : StateView<Intents, State, Effects>, Intents : BaseIntent, Effects : BaseEffect.Effect, State> :
    ViewModel() {
    private val effects = SingleLiveEvent<Effects>()
    /**
     * It is lazy so that initialState runs on first use, after the subclass has finished building.
     */
    private val state by lazy { MutableLiveData(initialState()) }

    open fun bind(owner: LifecycleOwner, view: View) {
        state.observe(owner) {
            Log.d(TAG, "[STATE] - $it")
            view.render(it)
        }

        effects.observe(owner) {
            Log.d(TAG, "[EFFECT] - $it")
            view.runEffect(it!!)
        }

        view.bindIntents().observe(owner) {
            Log.d(TAG, "[INTENT] - $it")
            onUserIntent(intent = it!!)
        }
    }

    abstract fun initialState(): State
    abstract fun onUserIntent(intent: Intents)

    val currentState: State
        get() = state.value!!

    fun sendEffect(effect: Effects) {
        effects.value = effect
    }

    fun setState(block: State.() -> State) {
        if (checkUIThread) {
            val isMainThread = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Looper.getMainLooper().isCurrentThread
            } else {
                Thread.currentThread() == Looper.getMainLooper()?.thread
            }
            if (!isMainThread) {
                throw IllegalStateException("setState must be called from main thread")
            }
        }
        with(state) {
            val last = value
            // The update is skipped when the block returns an equal state, so observers do not
            // re-render; copying a data class with the same fields changes nothing.
            val next = currentState.block()

            if (last == null || last != next) {
                value = next
            }
        }
    }

    companion object {
        private const val TAG = "StateViewModel"

        /**
         * This is off by default; when it is true, setState throws unless it is called on the main
         * thread.
         */
        @VisibleForTesting
        var checkUIThread = false
    }
}
