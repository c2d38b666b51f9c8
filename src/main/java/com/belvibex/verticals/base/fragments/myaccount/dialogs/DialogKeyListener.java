/*
 * Sends a dialog key event to one of four static handlers, chosen by an id fixed at construction.
 * The handler's boolean result is returned as the listener's consumed flag.
 */
package com.belvibex.verticals.base.fragments.myaccount.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belvibex.verticals.base.fragments.post.postad.dialogs.DeleteMultiplePhotoDialogFragmentStyled;
import com.belvibex.verticals.base.fragments.post.postad.dialogs.DeletePhotoDialogFragmentStyled;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int listenerId;

    public DialogKeyListener(int i) {
        this.listenerId = i;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Ids 0 to 2 go to the progress dialog, the multiple-photo delete dialog and the
        // single-photo delete dialog. Any other id goes to a static method in an external UI
        // package. Returning true tells Android the key is consumed, so the dialog's own handling
        // of that key is skipped.
        switch (this.listenerId) {
            case 0:
                return ProgressAndRetryDialogFragment.onDialogKey(dialogInterface, i, keyEvent);
            case 1:
                return DeleteMultiplePhotoDialogFragmentStyled.onDialogKey(dialogInterface, i, keyEvent);
            case 2:
                return DeletePhotoDialogFragmentStyled.onDialogKey(dialogInterface, i, keyEvent);
            default:
                return com.onetrust.otpublishers.headless.UI.fragment.b_2.a(dialogInterface, i, keyEvent);
        }
    }
}
