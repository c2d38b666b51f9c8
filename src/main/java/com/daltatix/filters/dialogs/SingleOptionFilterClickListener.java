/*
 * Forwards a material dialog button press to a single-option filter dialog fragment, calling its
 * cancel or OK method according to the mode fixed at construction.
 */
package com.daltatix.filters.dialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class SingleOptionFilterClickListener implements MaterialDialog.SingleButtonCallback {
    public final int mode;
    public final SingleOptionFilterDialogFragment fragment;

    public SingleOptionFilterClickListener(SingleOptionFilterDialogFragment singleOptionFilterDialogFragment, int i) {
        this.mode = i;
        this.fragment = singleOptionFilterDialogFragment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Here mode 0 means cancel and any other value means OK, the reverse of the multi-choose
        // listener's mapping, so the value passed in must match the button being wired.
        switch (this.mode) {
            case 0:
                this.fragment.clickedOnCancelInDialog();
                return;
            default:
                this.fragment.clickedOnOkInDialog();
                return;
        }
    }
}
