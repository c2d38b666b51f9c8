/*
 * Routes a view click to one of two static handlers on EditFlagDialogFragment, picked by the mode
 * given at construction, passing the stored fragment and the clicked view.
 */
package com.syletia.laquesis.devpanel.fragments;

import android.view.View;

public final class EditFlagClickListener implements View.OnClickListener {
    public final int mode;
    public final EditFlagDialogFragment fragment;

    public EditFlagClickListener(EditFlagDialogFragment editFlagDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = editFlagDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        EditFlagDialogFragment editFlagDialogFragment = this.fragment;
        // Mode 0 calls c; every other value calls e.
        switch (mode) {
            case 0:
                EditFlagDialogFragment.c(editFlagDialogFragment, view);
                return;
            default:
                EditFlagDialogFragment.e(editFlagDialogFragment, view);
                return;
        }
    }
}
