/*
 * Routes a view click to one of two static SearchResultsActivity handlers, chosen by the type code
 * fixed at construction, so one listener class serves both tabs.
 */
package com.prirotro;

import android.view.View;

public final class SearchResultsActivityClickListener implements View.OnClickListener {
    public final SearchResultsActivity activity;
    // 0 handles the save search tab, anything else the filters tab
    public final int type;

    public SearchResultsActivityClickListener(SearchResultsActivity searchResultsActivity, int type) {
        this.type = type;
        this.activity = searchResultsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Holding the activity here keeps it reachable for as long as the clicked view
                // retains this listener.
                SearchResultsActivity.onSaveSearchTabClicked(this.activity, view);
                return;
            default:
                SearchResultsActivity.onFiltersTabClicked(this.activity, view);
                return;
        }
    }
}
