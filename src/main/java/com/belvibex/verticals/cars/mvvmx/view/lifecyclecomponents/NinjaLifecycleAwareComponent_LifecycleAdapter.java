/*
 * Relays lifecycle events from a LifecycleOwner to one NinjaLifecycleAwareComponent. It runs the
 * component's onDestroy only on ON_DESTROY. The onAny pass and all other events are ignored.
 */
package com.belvibex.verticals.cars.mvvmx.view.lifecyclecomponents;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * This class is generated and is an implementation of {@link androidx.lifecycle.GeneratedAdapter}.
 */
public class NinjaLifecycleAwareComponent_LifecycleAdapter implements GeneratedAdapter {
  final NinjaLifecycleAwareComponent receiver;

  public NinjaLifecycleAwareComponent_LifecycleAdapter(NinjaLifecycleAwareComponent receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // The logger's approveCall returns true only the first time this name and flag are seen. A
      // null logger skips that check and always calls through.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        receiver.onDestroy();
      }
    }
  }
}
