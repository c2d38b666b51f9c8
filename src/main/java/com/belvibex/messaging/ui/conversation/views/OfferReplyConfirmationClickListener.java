/*
 * Sends clicks from the offer reply confirmation dialog's two buttons to the dialog's static
 * primary or secondary handler, selected by the action code.
 */
package com.belvibex.messaging.ui.conversation.views;

public final class OfferReplyConfirmationClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final OfferReplyConfirmationDialog dialog;

    public OfferReplyConfirmationClickListener(OfferReplyConfirmationDialog offerReplyConfirmationDialog, int action) {
        this.action = action;
        this.dialog = offerReplyConfirmationDialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0:
                OfferReplyConfirmationDialog.onPrimaryButtonClick(this.dialog, v);
                return;
            // Every code other than 0 selects the secondary button handler.
            default:
                OfferReplyConfirmationDialog.onSecondaryButtonClick(this.dialog, v);
                return;
        }
    }
}
