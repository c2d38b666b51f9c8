/*
 * Adapts a lifecycle event handler to the lifecycle observer interface, sending every state change
 * to one of two static routines on the captured handler.
 */
package ui.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import handlers.LifecycleEventHandler;

public final class LifecycleDispatcher implements LifecycleEventObserver {

    public final LifecycleEventHandler target;
    public final int kind;

    public LifecycleDispatcher(LifecycleEventHandler lifecycleEventHandler, int kind) {
        this.kind = kind;
        this.target = lifecycleEventHandler;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleEventHandler target = this.target;
        // Kind 0 selects onLifecycleStateChanged and every other value selects onLifecycleEvent,
        // and both receive the owner and event unchanged.
        switch (kind) {
            case 0:
                LifecycleEventHandler.onLifecycleStateChanged(target, lifecycleOwner, event);
                return;
            default:
                LifecycleEventHandler.onLifecycleEvent(target, lifecycleOwner, event);
                return;
        }
    }
}
