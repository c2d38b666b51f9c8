/*
 * Adapts one RangeSearchDialogFragment to two callback interfaces, dialog button clicks and input
 * clearing, by forwarding each event to a static method of that fragment. The type fixed at
 * construction only decides where a clear event goes. Button clicks ignore it and always go to e
 * with the dialog and the pressed action.
 */
package com.belvibex.verticals.base.fragments.dialogs.params;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;

public final class RangeSearchClickListener implements MaterialDialog.SingleButtonCallback, CarsInputBase.OnClearListener {
    public final int type;
    public final RangeSearchDialogFragment fragment;

    public RangeSearchClickListener(RangeSearchDialogFragment rangeSearchDialogFragment, int i) {
        this.type = i;
        this.fragment = rangeSearchDialogFragment;
    }

    @Override
    public final void onClear() {
        // Type 1 routes to d. Every other value, such as 0 or -1, routes to c.
        int i = this.type;
        RangeSearchDialogFragment rangeSearchDialogFragment;
        if (i == 1) {
            rangeSearchDialogFragment = this.fragment;
            RangeSearchDialogFragment.d(rangeSearchDialogFragment);
        } else {
            rangeSearchDialogFragment = this.fragment;
            RangeSearchDialogFragment.c(rangeSearchDialogFragment);
        }
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        RangeSearchDialogFragment.e(this.fragment, materialDialog, dialogAction);
    }
}
