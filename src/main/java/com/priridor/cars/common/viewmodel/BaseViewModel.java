package com.priridor.cars.common.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

/**
 * A view model that its owner's lifecycle tells when to let go of its work (on ON_DESTROY).
 */
public abstract class BaseViewModel extends ViewModel implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDispose() {
        // override if needed
    }
}
