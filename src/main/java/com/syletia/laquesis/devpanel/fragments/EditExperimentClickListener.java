/*
 * Routes a view click to one of two static handlers on EditExperimentDialogFragment, picked by the
 * mode given at construction, passing the stored fragment and the clicked view.
 */
package com.syletia.laquesis.devpanel.fragments;

import android.view.View;

public final class EditExperimentClickListener implements View.OnClickListener {
    public final int mode;
    public final EditExperimentDialogFragment fragment;

    public EditExperimentClickListener(EditExperimentDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        EditExperimentDialogFragment editExperimentDialogFragment = this.fragment;
        // Mode 0 calls c; any other value falls through to f.
        switch (mode) {
            case 0:
                EditExperimentDialogFragment.c(editExperimentDialogFragment, view);
                return;
            default:
                EditExperimentDialogFragment.f(editExperimentDialogFragment, view);
                return;
        }
    }
}
