/*
 * Routes a MaterialDialog button click to one of three static methods on SimpleDialogFragment. The
 * choice depends on the type fixed at construction, and the dialog and pressed action are passed
 * through unchanged.
 */
package com.belvibex.verticals.base.fragments.dialogs.simple;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class SimpleDialogButtonListener implements MaterialDialog.SingleButtonCallback {
    public final int type;
    public final SimpleDialogFragment fragment;

    public SimpleDialogButtonListener(SimpleDialogFragment simpleDialogFragment, int i) {
        this.type = i;
        this.fragment = simpleDialogFragment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Type 0 goes to e and type 1 goes to c. Any other value, for example 2 or -1, falls into
        // the middle branch and goes to d.
        int i = this.type;
        SimpleDialogFragment simpleDialogFragment;
        if (i == 0) {
            simpleDialogFragment = this.fragment;
            SimpleDialogFragment.e(simpleDialogFragment, materialDialog, dialogAction);
        } else if (i != 1) {
            simpleDialogFragment = this.fragment;
            SimpleDialogFragment.d(simpleDialogFragment, materialDialog, dialogAction);
        } else {
            simpleDialogFragment = this.fragment;
            SimpleDialogFragment.c(simpleDialogFragment, materialDialog, dialogAction);
        }
    }
}
