/*
 * Click listener that forwards the clicked view, the stored selected flag and the payload to a
 * handler chosen by action. Values 0, 1 and 2 go to the archive, unread and star handlers of
 * ChatFragment nested classes, and every other value goes to
 * ConversationFragment.onMessageTextClick.
 */
package com.evtavia.legacy.presentation.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyMessage;

import java.io.Serializable;

/**
 * Click listener shared by chat and conversation actions; action selects the handler.
 */
public final class ChatActionClickListener implements View.OnClickListener {

    public final boolean selected;

    public final Serializable payload;

    public final Fragment fragment;

    public final int action;

    public ChatActionClickListener(Fragment fragment, boolean selected, Serializable payload, int action) {
        this.action = action;
        this.fragment = fragment;
        this.selected = selected;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The casts tie action to argument types: 0 to 2 need a ChatFragment with a MyMessage[]
        // payload, and any other value needs a ConversationFragment with a String payload, or a
        // ClassCastException is thrown.
        switch (action) {
            case 0:
                ChatFragment$markAsArchived$1.onActionClick((ChatFragment) fragment, selected, (MyMessage[]) payload, view);
                return;
            case 1:
                ChatFragment$markAsUnread$1.onActionClick((ChatFragment) fragment, selected, (MyMessage[]) payload, view);
                return;
            case 2:
                ChatFragment$markWithStar$1.onActionClick((ChatFragment) fragment, selected, (MyMessage[]) payload, view);
                return;
            default:
                ConversationFragment.onMessageTextClick((ConversationFragment) fragment, selected, (String) payload, view);
                return;
        }
    }

}
