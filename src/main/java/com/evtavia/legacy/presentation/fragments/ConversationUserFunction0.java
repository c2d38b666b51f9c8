/*
 * Kotlin Function0 that calls ConversationFragment.onUserSelected with the stored fragment and
 * user when action is 0, or onUserDismissed for any other action, returning that method's result.
 */
package com.evtavia.legacy.presentation.fragments;

import com.belvibex.verticals.base.data.net.responses.conversation.User;

import kotlin.jvm.functions.Function0;

/**
 * User callback of ConversationFragment; action selects the handler.
 */
public final class ConversationUserFunction0 implements Function0 {

    public final User user;

    public final int action;

    public final ConversationFragment fragment;

    public ConversationUserFunction0(ConversationFragment fragment, User user, int action) {
        this.action = action;
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                return ConversationFragment.onUserSelected(fragment, user);
            default:
                return ConversationFragment.onUserDismissed(fragment, user);
        }
    }

}
