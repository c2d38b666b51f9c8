/*
 * Passes lifecycle events to ImageViewModel. On ON_DESTROY it calls unDispose and then
 * cancelWorkerTasks, and it ignores every other event and any onAny dispatch. When a
 * MethodCallsLogger is given, each call runs only if approveCall accepts that method name with
 * call type 1, so the logger can refuse a repeat call.
 */
package com.belvibex.verticals.cars.post.viewmodel.viewmodels;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ImageViewModel_LifecycleAdapter implements GeneratedAdapter {
    final ImageViewModel viewModel;

    ImageViewModel_LifecycleAdapter(ImageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                                        MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("unDispose", 1)) {
                viewModel.unDispose();
            }
            if (!hasLogger || logger.approveCall("cancelWorkerTasks", 1)) {
                viewModel.cancelWorkerTasks();
            }
            return;
        }
    }
}
