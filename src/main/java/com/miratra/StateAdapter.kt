package com.miratra

import com.cyvolin.livebox_common.adapter.ObservableAdapter
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.error
import com.cyvolin.runtime.state.loading
import com.cyvolin.runtime.state.success
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Turns a stream of results into a stream of [State]s: loading first, then success for each item,
 * or one error in place of the stream's error.
 */
class StateAdapter<I> : ObservableAdapter<I, Observable<State<I>>> {

    override fun adapt(source: Observable<I>): Observable<State<I>> =
        source.map<State<I>> { success(it) }
            .onErrorReturn { error(StateError(it)) }
            .startWith(loading<I>())

    fun adapt(source: Flowable<I>): Flowable<State<I>> =
        source.map<State<I>> { success(it) }
            .onErrorReturn { error(StateError(it)) }
            .startWith(loading<I>())
}
