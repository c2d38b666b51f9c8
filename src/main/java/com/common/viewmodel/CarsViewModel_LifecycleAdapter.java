/*
 * Forwards lifecycle events to the wrapped CarsViewModel: ON_DESTROY calls unDispose and ON_STOP
 * calls onDispose, while every other event is ignored.
 */
package com.common.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CarsViewModel_LifecycleAdapter implements GeneratedAdapter {

    final CarsViewModel viewModel;

    CarsViewModel_LifecycleAdapter(CarsViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source,
            Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing here is bound to ON_ANY, so the any-event pass returns without making any call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a null logger every call goes ahead; otherwise the logger approves the call,
            // keyed by method name and call type 1.
            if (!hasLogger || logger.approveCall("unDispose", 1)) {
                viewModel.unDispose();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onDispose", 1)) {
                viewModel.onDispose();
            }
            return;
        }
    }
}
