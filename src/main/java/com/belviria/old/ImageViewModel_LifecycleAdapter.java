/*
 * Forwards lifecycle events from a LifecycleOwner to an ImageViewModel, acting only on ON_DESTROY,
 * where it calls unDispose and then cancelWorkerTasks on the receiver.
 */
package com.belviria.old;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ImageViewModel_LifecycleAdapter implements GeneratedAdapter {
    final ImageViewModel mReceiver;

    public ImageViewModel_LifecycleAdapter(ImageViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void  callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all ON_ANY pass is ignored, and when a logger is present, each call runs only
        // if approveCall allows it, which guards against invoking the same method twice for one
        // event.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("unDispose", 1)) {
                    this.mReceiver.unDispose();
                }
                if (!hasLogger || logger.approveCall("cancelWorkerTasks", 1)) {
                    this.mReceiver.cancelWorkerTasks();
                }
            }
        }
    }
}
