/*
 * Routes LiveData emissions to one of two static handlers on LocationFragment, chosen by the kind
 * code fixed at construction.
 */
package com.dalvivia.ui.fragment;

import androidx.lifecycle.Observer;

public final class LocationFragmentObserver implements Observer {
    public final int kind;
    public final LocationFragment fragment;

    public LocationFragmentObserver(LocationFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        LocationFragment fragment = this.fragment;
        // Kind 0 casts the value to an event; any other kind, such as 1, casts it to a state.
        switch (i) {
            case 0:
                LocationFragment.onEventChanged(fragment, (LocationContract.Event) obj);
                return;
            default:
                LocationFragment.onStateChanged(fragment, (LocationContract.State) obj);
                return;
        }
    }
}
