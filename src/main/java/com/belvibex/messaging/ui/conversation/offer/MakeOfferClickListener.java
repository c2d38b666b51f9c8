/*
 * Dispatches clicks from the offer bottom sheet to one of three static handlers on
 * MakeOfferBottomSheet. The handler is fixed at construction by the action code and receives the
 * sheet plus the clicked view.
 */
package com.belvibex.messaging.ui.conversation.offer;

public final class MakeOfferClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MakeOfferBottomSheet bottomSheet;

    public MakeOfferClickListener(MakeOfferBottomSheet bottomSheet, int i) {
        this.action = i;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any code other than 0 or 1 falls through to the close handler.
        switch (this.action) {
            case 0:
                MakeOfferBottomSheet.clearOfferFocus(this.bottomSheet, view);
                return;
            case 1:
                MakeOfferBottomSheet.onSendClick(this.bottomSheet, view);
                return;
            default:
                MakeOfferBottomSheet.onCloseClick(this.bottomSheet, view);
                return;
        }
    }
}
