/*
 * Forwards change and clear events from the car parts search inputs to static
 * SearchCarPartsFragment handlers, using the action value to pick the change handler.
 */
package com.belvibex.verticals.cars.search.view.fragments;

import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;

/**
 * Change and clear listener for the car parts search inputs; the action selects the change handler.
 */
public final class SearchPartsChangeListener implements CarsInputBase.OnClearListener, CarsInputBase.OnChangeListener {

    public final int action;
        public final SearchCarPartsFragment fragment;

    public SearchPartsChangeListener(SearchCarPartsFragment fragment, int action) {
        this.action = action;
            this.fragment = fragment;
    }

    @Override
    public final void onChange() {
        // Action 1 calls onMakeChange; any other value calls onModelChange.
        switch (action){
            case 1:
                SearchCarPartsFragment.onMakeChange(fragment);
                break;
            default:
                SearchCarPartsFragment.onModelChange(fragment);
        }

    }

    @Override
    public final void onClear() {
        // Every action clears the same way, so the action value has no effect here.
        SearchCarPartsFragment.onInputClear(fragment);
    }
}
