/*
 * Lifecycle adapter that calls onDispose on the view model when its owner emits ON_DESTROY,
 * ignoring ON_ANY passes.
 */
package com.priridor.cars.common.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseViewModel_LifecycleAdapter implements GeneratedAdapter {

  final BaseViewModel mReceiver;

  public BaseViewModel_LifecycleAdapter(BaseViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Without a logger the call always happens; with one, it runs only if approveCall allows,
      // which guards against duplicate calls.
      if (!hasLogger || logger.approveCall("onDispose", 1)) {
        mReceiver.onDispose();
      }
    }
  }
}
