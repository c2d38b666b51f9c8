/*
 * Makes a ViewModel usable as an AutoDispose lifecycle scope. A BehaviorSubject starts at CREATED,
 * and onCleared pushes CLEARED into it. requestScope resolves a completable that fires when
 * CLEARED arrives. Subscriptions bound while the model is alive end when it is cleared, and
 * binding after that fails through the corresponding-events function.
 */
package com.belvibex.adapter_livedata

import androidx.lifecycle.ViewModel
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A [ViewModel] that provides a [LifecycleScopeProvider] for managing [Disposable]s.
 *
 * The scope provided by [requestScope] will dispose when [ViewModel.onCleared] is called.
 */
abstract class AutoDisposeViewModel : ViewModel(),
    LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {
    /** Events emitted for a [AutoDisposeViewModel] lifecycle instance. */
    enum class ViewModelEvent {
        CREATED, CLEARED
    }

    /**
     * Seeded with CREATED so the scope can be bound from construction; being a BehaviorSubject, it
     * always holds the latest event for peekLifecycle.
     */
    private val lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    override fun lifecycle(): Observable<ViewModelEvent> {
        // hide() stops callers from casting back to the subject and pushing events themselves.
        return lifecycleEvents.hide()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return CORRESPONDING_EVENTS
    }

    override fun peekLifecycle(): ViewModelEvent? {
        return lifecycleEvents.value
    }

    override fun onCleared() {
        // CLEARED is emitted before the base cleanup, so bound subscriptions are disposed at this
        // point.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
    }

    override fun requestScope(): CompletableSource {
        // Takes the current event from peekLifecycle, maps it through correspondingEvents, and
        // completes when lifecycle emits the mapped event; for example, CREATED maps to CLEARED.
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    companion object {
        private val CORRESPONDING_EVENTS: CorrespondingEventsFunction<ViewModelEvent> =
            object : CorrespondingEventsFunction<ViewModelEvent> {
                override fun apply(lastEvent: ViewModelEvent): ViewModelEvent {
                    return mapEvent(lastEvent)
                }

                private fun mapEvent(event: ViewModelEvent): ViewModelEvent {
                    when (event) {
                        // Only CREATED has an end event; any other event throws
                        // LifecycleEndedException, so requesting a scope after onCleared reports
                        // that the lifecycle has ended.
                        ViewModelEvent.CREATED -> return ViewModelEvent.CLEARED
                        else -> throw LifecycleEndedException(
                            "Cannot bind to ViewModel lifecycle after onCleared."
                        )
                    }
                }
            }
    }
}
