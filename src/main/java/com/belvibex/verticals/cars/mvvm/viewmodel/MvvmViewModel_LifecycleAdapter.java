/*
 * Forwards lifecycle events from a LifecycleOwner to one MvvmViewModel. The adapter calls the view
 * model's unDispose only when the owner reaches ON_DESTROY, and ignores every other event.
 */
package com.belvibex.verticals.cars.mvvm.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * This class is generated and is an implementation of {@link androidx.lifecycle.GeneratedAdapter}.
 */
public class MvvmViewModel_LifecycleAdapter implements GeneratedAdapter {
  final MvvmViewModel receiver;

  public MvvmViewModel_LifecycleAdapter(MvvmViewModel receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass is meant for handlers of every event. This receiver has none, so that pass
    // returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // approveCall records the name and flag, and returns false for a repeat call already
      // recorded by the same logger. Without a logger, the call always runs.
      if (!hasLogger || logger.approveCall("unDispose", 1)) {
        receiver.unDispose();
      }
    }
  }
}
