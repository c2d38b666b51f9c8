/*
 * Forwards each value this lifecycle Observer receives to one of two static SearchResultsActivity
 * handlers. The handler is picked by the type code fixed at construction, and the value is cast to
 * the type that handler expects.
 */
package com.prirotro;

import androidx.lifecycle.Observer;

import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.SearchResultsViewData;
import com.belvibex.verticals.cars.tooltips.viewmodel.viewdata.TooltipsViewData;

public final class SearchResultsActivityObserver implements Observer {
    public final SearchResultsActivity activity;
    // 0 observes search results, anything else observes tooltips
    public final int type;

    public SearchResultsActivityObserver(SearchResultsActivity searchResultsActivity, int type) {
        this.type = type;
        this.activity = searchResultsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // Because the Observer is raw, a source emitting any other type fails here with
                // ClassCastException, while a null value passes the cast.
                SearchResultsActivity.handleSearchResultsEvent(this.activity, (SearchResultsViewData) obj);
                return;
            default:
                SearchResultsActivity.handleTooltipsEvent(this.activity, (TooltipsViewData) obj);
                return;
        }
    }
}
