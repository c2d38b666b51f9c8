package com.cyvolin.runtime.state

import androidx.lifecycle.Observer

/**
 * Observes [State] values and calls the callback that matches each one's [Status].
 */
abstract class StateObserver<T> : Observer<State<T>> {

    override fun onChanged(value: State<T>) {
        when (value.status) {
            Status.Loading -> onLoading()
            Status.Success -> @Suppress("UNCHECKED_CAST") onSuccess(value.data as T)
            Status.Error -> onError(value.error ?: StateError("unknown error"))
        }
    }

    open fun onLoading() {}

    open fun onSuccess(data: T) {}

    open fun onError(error: StateError) {}
}
