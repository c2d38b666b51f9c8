/*
 * Adapts MaterialDialog's single-button callback and list callback to two static handlers of
 * ConversationAttachmentsDialogFragment, so one object can be registered for both.
 */
package com.belvibex.verticals.base.fragments.myaccount.dialogs;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class ConversationAttachmentsCallback implements MaterialDialog.SingleButtonCallback, MaterialDialog.ListCallback {
    public final ConversationAttachmentsDialogFragment fragment;

    public ConversationAttachmentsCallback(ConversationAttachmentsDialogFragment conversationAttachmentsDialogFragment) {
        this.fragment = conversationAttachmentsDialogFragment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction variant) {
        // Passes on the dialog and the pressed button unchanged.
        ConversationAttachmentsDialogFragment.onDialogButtonClick(this.fragment, materialDialog, variant);
    }

    @Override
    public final void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // Passes on the dialog, the row view, the row's zero-based position and its text; the
        // handler decides what each position means.
        ConversationAttachmentsDialogFragment.onAttachmentSelected(this.fragment, materialDialog, view, i, charSequence);
    }
}
