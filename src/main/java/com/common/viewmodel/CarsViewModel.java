/*
 * Abstract base for view models on MvvmViewModel, giving subclasses an onDispose hook that runs
 * when a lifecycle stops.
 */
package com.common.viewmodel;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel;

public abstract class CarsViewModel extends MvvmViewModel {

    public CarsViewModel(final Application application) {
        super(application);
    }

    /**
     * The adapter below calls this on each ON_STOP event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onDispose() {
        // override if needed
    }

}
