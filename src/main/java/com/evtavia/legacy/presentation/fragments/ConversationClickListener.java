/*
 * Click listener for ConversationFragment that passes the fragment and the clicked view to one
 * static handler picked by action: 0 for the header, 1 for attachments, 2 for sending, and any
 * other value for retry.
 */
package com.evtavia.legacy.presentation.fragments;

import android.view.View;

/**
 * Click listener of ConversationFragment; action selects the handler.
 */
public final class ConversationClickListener implements View.OnClickListener {

    public final int action;

    public final ConversationFragment fragment;

    public ConversationClickListener(ConversationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ConversationFragment.onHeaderClick(fragment, view);
                return;
            case 1:
                ConversationFragment.onAttachmentClick(fragment, view);
                return;
            case 2:
                ConversationFragment.onSendClick(fragment, view);
                return;
            default:
                ConversationFragment.onRetryClick(fragment, view);
                return;
        }
    }

}
