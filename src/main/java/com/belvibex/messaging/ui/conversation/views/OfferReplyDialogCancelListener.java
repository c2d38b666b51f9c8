/*
 * Relays dialog cancellation to either the offer reply confirmation dialog or the search results
 * fragment, depending on the action code. The owner is stored as an OnCreateContextMenuListener, a
 * type both owners must implement to be passed in, and is cast to its concrete class only in its
 * branch.
 */
package com.belvibex.messaging.ui.conversation.views;

import com.prirotro.SearchResultsListingFragment;

public final class OfferReplyDialogCancelListener implements android.content.DialogInterface.OnCancelListener {
    public final int action;
    public final android.view.View.OnCreateContextMenuListener listener;

    public OfferReplyDialogCancelListener(android.view.View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.listener = onCreateContextMenuListener;
    }

    @Override 
    public final void onCancel(android.content.DialogInterface dialog) {
        switch (this.action) {
            case 0:
                OfferReplyConfirmationDialog.onDialogCancel((OfferReplyConfirmationDialog) this.listener, dialog);
                return;
            default:
                SearchResultsListingFragment.onOmnibusInfoDismissed((SearchResultsListingFragment) this.listener, dialog);
                return;
        }
    }
}
