package com.belvibex.verticals.base.fragments;

import android.content.DialogInterface;

/**
 * This button listener serves UpdateDialogFragment. Action 0 is the update button, and any other
 * value is the button that dismisses.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final UpdateDialogFragment fragment;

    public UpdateDialogClickListener(UpdateDialogFragment updateDialogFragment, int i) {
        this.action = i;
        this.fragment = updateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        UpdateDialogFragment updateDialogFragment = this.fragment;
        switch (i2) {
            case 0:
                UpdateDialogFragment.onPositiveClick(updateDialogFragment, dialogInterface, i);
                return;
            default:
                UpdateDialogFragment.onNegativeClick(updateDialogFragment, dialogInterface, i);
                return;
        }
    }
}
