/*
 * Routes a material dialog button press to one of two static handlers on a multi-choose filter
 * dialog fragment, chosen by the int mode given when the listener is built.
 */
package com.daltatix.filters.dialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class MultichooseWithFilterClickListener implements MaterialDialog.SingleButtonCallback {
    public final int mode;
    public final MultichooseWithFilterDialogFragment fragment;

    public MultichooseWithFilterClickListener(MultichooseWithFilterDialogFragment multichooseWithFilterDialogFragment, int i) {
        this.mode = i;
        this.fragment = multichooseWithFilterDialogFragment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Mode 0 calls the OK handler and any other mode calls the cancel handler; the dialog and
        // the pressed DialogAction are passed through but do not affect which handler runs.
        switch (this.mode) {
            case 0:
                MultichooseWithFilterDialogFragment.onOkClicked(this.fragment, materialDialog, dialogAction);
                return;
            default:
                MultichooseWithFilterDialogFragment.onCancelClicked(this.fragment, materialDialog, dialogAction);
                return;
        }
    }
}
