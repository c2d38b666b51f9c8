/*
 * Dispatches the update dialog's button presses to UpdateDialogFragment. Action 0 calls the
 * positive handler and any other value calls the negative one. The dialog and the button
 * identifier supplied by Android are passed along unchanged.
 */
package com.belvibex.verticals.base.fragments;

import android.content.DialogInterface;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final UpdateDialogFragment fragment;

    public UpdateDialogClickListener(UpdateDialogFragment updateDialogFragment, int action) {
        this.action = action;
        this.fragment = updateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                UpdateDialogFragment.onPositiveClick(this.fragment, dialogInterface, which);
                return;
            default:
                UpdateDialogFragment.onNegativeClick(this.fragment, dialogInterface, which);
                return;
        }
    }
}
