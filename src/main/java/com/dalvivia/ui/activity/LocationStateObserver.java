/*
 * Forwards each emitted value from LiveData to LocationActivity's static location-state handler,
 * cast to a state.
 */
package com.dalvivia.ui.activity;

import androidx.lifecycle.Observer;

import com.dalvivia.ui.fragment.LocationContract;

public final class LocationStateObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        LocationActivity.onLocationState((LocationContract.State) obj);
    }
}
