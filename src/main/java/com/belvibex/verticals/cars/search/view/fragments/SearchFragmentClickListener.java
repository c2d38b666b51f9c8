/*
 * Forwards a click on a search fragment button to one of three static SearchFragment handlers,
 * chosen by the action value fixed at construction.
 */
package com.belvibex.verticals.cars.search.view.fragments;

import android.view.View;

/**
 * Click listener for the search fragment buttons; the action selects the handler.
 */
public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchFragmentClickListener(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls onRadiusButtonClick and 1 calls onSearchClick; any other value, not just
        // 2, calls expandSearchParameters.
        switch (action) {
            case 0:
                SearchFragment.onRadiusButtonClick(fragment, view);
                break;
            case 1:
                SearchFragment.onSearchClick(fragment, view);
                break;
            default:
                SearchFragment.expandSearchParameters(fragment, view);
        }
    }
}
