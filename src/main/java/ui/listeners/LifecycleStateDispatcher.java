/*
 * Observes lifecycle events for a state handler and forwards each one, with its source owner, to
 * one of three static routines chosen by the kind captured at construction.
 */
package ui.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import handlers.LifecycleStateHandler;

public final class LifecycleStateDispatcher implements LifecycleEventObserver {

    public final LifecycleStateHandler target;
    public final int kind;

    public LifecycleStateDispatcher(LifecycleStateHandler lifecycleStateHandler, int kind) {
        this.kind = kind;
        this.target = lifecycleStateHandler;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleStateHandler target = this.target;
        // Code 0 picks the primary routine, 1 picks the secondary, and any other value, including
        // 2 or a negative, picks the tertiary.
        switch (kind) {
            case 0:
                LifecycleStateHandler.onPrimaryEvent(target, source, event);
                return;
            case 1:
                LifecycleStateHandler.onSecondaryEvent(target, source, event);
                return;
            default:
                LifecycleStateHandler.onTertiaryEvent(target, source, event);
                return;
        }
    }
}
