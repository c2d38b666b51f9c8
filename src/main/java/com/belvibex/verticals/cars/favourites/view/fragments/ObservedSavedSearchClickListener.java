/*
 * Routes a view click to one of two static handlers of ObservedSavedSearchListFragment, chosen by
 * the action code fixed at construction.
 */
package com.belvibex.verticals.cars.favourites.view.fragments;

import android.view.View;

public final class ObservedSavedSearchClickListener implements View.OnClickListener {
    /**
     * Final once set, so a given listener instance always dispatches the same way.
     */
    public final int action;
    public final ObservedSavedSearchListFragment fragment;

    public ObservedSavedSearchClickListener(ObservedSavedSearchListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ObservedSavedSearchListFragment observedSavedSearchListFragment = this.fragment;
        // Only action 0 reaches handlePrimaryClick. Every other value, including negative ones,
        // falls through to handleSecondaryClick.
        switch (action) {
            case 0:
                ObservedSavedSearchListFragment.handlePrimaryClick(observedSavedSearchListFragment, view);
                return;
            default:
                ObservedSavedSearchListFragment.handleSecondaryClick(observedSavedSearchListFragment, view);
                return;
        }
    }
}
