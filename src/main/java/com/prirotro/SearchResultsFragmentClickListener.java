/*
 * Sends clicks from three fragment controls to static handlers of SearchResultsListingFragment,
 * chosen by the type code stored at construction. The type comes first in this constructor, unlike
 * in the activity listeners' constructors.
 */
package com.prirotro;

import android.view.View;

public final class SearchResultsFragmentClickListener implements View.OnClickListener {
    // 0 = omnibus info "read more", 1 = tutorial button, anything else = undo snackbar
    public final int type;
    public final SearchResultsListingFragment fragment;

    public SearchResultsFragmentClickListener(int type, SearchResultsListingFragment searchResultsListingFragment) {
        this.type = type;
        this.fragment = searchResultsListingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchResultsListingFragment.onOmnibusInfoReadMoreClick(this.fragment, view);
                return;
            case 1:
                SearchResultsListingFragment.onTutorialButtonClick(this.fragment, view);
                return;
            default:
                // The undo handler sits on the nested ObservedSearchReceiver type, yet it still
                // receives the outer fragment.
                SearchResultsListingFragment.ObservedSearchReceiver.onUndoSnackbarClick(this.fragment, view);
                return;
        }
    }
}
