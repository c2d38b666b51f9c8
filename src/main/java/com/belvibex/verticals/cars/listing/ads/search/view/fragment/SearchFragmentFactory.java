package com.belvibex.verticals.cars.listing.ads.search.view.fragment;

import androidx.fragment.app.Fragment;

import com.prirotro.SearchResultsListingFragment;

/**
 * The listing of the current search's results (the search kept in ParamFieldsController).
 */
public final class SearchFragmentFactory {

    private SearchFragmentFactory() {
    }

    public static Fragment newInstance() {
        return SearchResultsListingFragment.Companion.newInstance(false, false);
    }
}
