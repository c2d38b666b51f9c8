package com.belvibex.messaging.ui.conversation.views;

import com.belvibex.messaging.message.OfferMessageUiData;

/**
 * Each handler receives the offer message captured when this listener was built, together with the
 * view it belongs to.
 */
public final class MessageOfferClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final OfferMessageUiData offerMessage;
    public final MessageOfferView messageView;

    public MessageOfferClickListener(MessageOfferView messageOfferView, OfferMessageUiData offerMessageUiData, int i) {
        this.action = i;
        this.messageView = messageOfferView;
        this.offerMessage = offerMessageUiData;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0:
                MessageOfferView.onAcceptClicked(this.messageView, this.offerMessage, v);
                return;
            case 1:
                MessageOfferView.onCounterOfferClicked(this.messageView, this.offerMessage, v);
                return;
            // Every code other than 0 and 1 rejects the offer.
            default:
                MessageOfferView.onRejectClicked(this.messageView, this.offerMessage, v);
                return;
        }
    }
}
