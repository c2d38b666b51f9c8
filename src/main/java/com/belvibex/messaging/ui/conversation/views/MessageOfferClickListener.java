/*
 * Turns taps on an offer message's response buttons into reply options for the view's
 * onResponseClick callback, so one listener class covers all three buttons.
 */
package com.belvibex.messaging.ui.conversation.views;

import com.belvibex.messaging.message.OfferMessageUiData;
import com.belvibex.messaging.message.OfferReplyMessageUiData.ReplyOption;

/**
 * Each click hands the view's onResponseClick the offer message captured when this listener was
 * built; nothing happens while onResponseClick is null.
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
        // The callback is read on every click rather than at construction, so setting or replacing
        // it later on the view takes effect for listeners already attached.
        kotlin.jvm.functions.Function2<ReplyOption, OfferMessageUiData, kotlin.Unit> onResponseClick = this.messageView.getOnResponseClick();
        if (onResponseClick == null) return;
        switch (this.action) {
            case 0:
                onResponseClick.invoke(ReplyOption.ACCEPT, this.offerMessage);
                return;
            case 1:
                onResponseClick.invoke(ReplyOption.COUNTER_OFFER, this.offerMessage);
                return;
            // Every code other than 0 and 1 means reject.
            default:
                onResponseClick.invoke(ReplyOption.REJECT, this.offerMessage);
                return;
        }
    }
}
