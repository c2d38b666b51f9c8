/*
 * One object that serves as a keyboard visibility listener, an attachment row listener and an
 * RxJava Action1, forwarding each callback to a static handler together with the single stored
 * fragment. Each method casts that fragment to its own type, so one instance can serve only the
 * callbacks that match the fragment it holds.
 */
package com.evtavia.legacy.presentation.fragments;

import androidx.fragment.app.Fragment;

import com.evtavia.legacy.presentation.adapters.ChatAdapter;
import com.evtavia.legacy.presentation.events.ExitCabModeEvent;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import rx.functions.Action1;

/**
 * Callbacks forwarded to ChatFragment or ConversationFragment.
 */
public final class FragmentCallbacks implements KeyboardVisibilityEventListener, ChatAdapter.OnAttachmentRowPressedListener, Action1 {

    public final Fragment fragment;

    public FragmentCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object event) {
        // Needs a ChatFragment and an ExitCabModeEvent, or the casts throw.
        ChatFragment.onExitCabModeEvent((ChatFragment) fragment, (ExitCabModeEvent) event);
    }

    @Override
    public final void onAttachmentRowPressed(List attachments) {
        // This callback and onVisibilityChanged need the stored fragment to be a
        // ConversationFragment.
        ConversationFragment.handleAttachmentRowPressed((ConversationFragment) fragment, attachments);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        ConversationFragment.handleKeyboardVisibilityChanged((ConversationFragment) fragment, visible);
    }

}
