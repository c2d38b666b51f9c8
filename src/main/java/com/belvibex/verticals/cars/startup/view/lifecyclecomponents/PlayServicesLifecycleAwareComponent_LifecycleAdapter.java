/*
 * Forwards lifecycle events to a PlayServicesLifecycleAwareComponent. Only ON_CREATE leads to a
 * call, which is onCreate on the receiver; every other event, and the any-event pass, does
 * nothing.
 */
package com.belvibex.verticals.cars.startup.view.lifecyclecomponents;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PlayServicesLifecycleAwareComponent_LifecycleAdapter implements GeneratedAdapter {
    final PlayServicesLifecycleAwareComponent mReceiver;

    public PlayServicesLifecycleAwareComponent_LifecycleAdapter(PlayServicesLifecycleAwareComponent receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for every event, so this pass ends without calling anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger, onCreate runs only if the logger approves this method name and flag,
            // which stops the same method from running twice for one event. Without a logger it
            // always runs.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
    }
}
