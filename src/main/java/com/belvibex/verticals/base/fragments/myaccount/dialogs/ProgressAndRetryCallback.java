/*
 * Routes a MaterialDialog button press to either the retry handler or the cancel handler of
 * ProgressAndRetryDialogFragment, chosen by an id fixed at construction.
 */
package com.belvibex.verticals.base.fragments.myaccount.dialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class ProgressAndRetryCallback implements MaterialDialog.SingleButtonCallback {
    public final int buttonId;
    public final ProgressAndRetryDialogFragment fragment;

    public ProgressAndRetryCallback(ProgressAndRetryDialogFragment progressAndRetryDialogFragment, int i) {
        this.buttonId = i;
        this.fragment = progressAndRetryDialogFragment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction variant) {
        // Id 0 retries; every other id, not only 1, cancels. The dialog and the pressed button are
        // passed on unchanged.
        switch (this.buttonId) {
            case 0:
                ProgressAndRetryDialogFragment.onRetryClick(this.fragment, materialDialog, variant);
                return;
            default:
                ProgressAndRetryDialogFragment.onCancelClick(this.fragment, materialDialog, variant);
                return;
        }
    }
}
