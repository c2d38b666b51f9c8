/*
 * Routes view clicks to one of three static handlers on ConfirmAdFragment, so one listener class
 * can serve several buttons. The action code fixed at construction picks the handler, and the
 * fragment is passed back as the first argument.
 */
package com.belvibex.verticals.base.fragments;

import android.view.View;

public final class ConfirmAdClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmAdFragment fragment;

    public ConfirmAdClickListener(ConfirmAdFragment confirmAdFragment, int i) {
        this.action = i;
        this.fragment = confirmAdFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ConfirmAdFragment confirmAdFragment = this.fragment;
        // Actions 0 and 1 pick the first and second handlers; any other value, including a
        // negative one, goes to the third.
        switch (i) {
            case 0:
                ConfirmAdFragment.onFirstViewClick(confirmAdFragment, view);
                return;
            case 1:
                ConfirmAdFragment.onSecondViewClick(confirmAdFragment, view);
                return;
            default:
                ConfirmAdFragment.onThirdViewClick(confirmAdFragment, view);
                return;
        }
    }
}
