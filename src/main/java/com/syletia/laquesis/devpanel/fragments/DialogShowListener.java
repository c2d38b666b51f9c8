/*
 * Turns a dialog's show event into a call on one of two fragment types, picked by an integer mode
 * fixed at construction; the fragment, AlertDialog, editing flag and shown dialog are all passed
 * on unchanged.
 */
package com.syletia.laquesis.devpanel.fragments;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final DialogFragment fragment;
    public final AlertDialog alertDialog;
    public final boolean editing;

    public DialogShowListener(DialogFragment dialogFragment, AlertDialog alertDialog, boolean editing, int mode) {
        this.mode = mode;
        this.fragment = dialogFragment;
        this.alertDialog = alertDialog;
        this.editing = editing;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int mode = this.mode;
        boolean editing = this.editing;
        AlertDialog alertDialog = this.alertDialog;
        DialogFragment dialogFragment = this.fragment;
        // Mode 0 goes to EditExperimentDialogFragment.e and any other value goes to
        // EditFlagDialogFragment.f; the fragment given must match the mode, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 0:
                EditExperimentDialogFragment.e((EditExperimentDialogFragment) dialogFragment, alertDialog, editing, dialogInterface);
                return;
            default:
                EditFlagDialogFragment.f((EditFlagDialogFragment) dialogFragment, alertDialog, editing, dialogInterface);
                return;
        }
    }
}
