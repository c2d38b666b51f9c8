/*
 * Runnable that performs one of three view actions, chosen by an integer code, so the action can
 * be posted and run later.
 */
package com.belvibex.verticals.base.helpers;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.c_2;

public final class ViewActionRunnable implements Runnable {
    public final int actionId;
    public final View view;

    public ViewActionRunnable(View view, int actionId) {
        this.actionId = actionId;
        this.view = view;
    }

    @Override
    public final void run() {
        // Code 0 hides the view, 1 goes to BottomAppBar.a, and any other value goes to c_2.b.
        switch (actionId) {
            case 0:
                Helpers.hideView(view);
                return;
            case 1:
                BottomAppBar.a(view);
                return;
            default:
                c_2.b(view);
                return;
        }
    }
}
