/*
 * Routes close, clear and apply clicks inside a MultiSelectBaseWidget selection fragment to that
 * fragment's static handlers, using the action code supplied at construction to pick one.
 */
package com.belvibex.verticals.base.widgets.v2.parts;

import android.view.View;

public final class SelectionFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final MultiSelectBaseWidget.SelectionFragment target;
    public SelectionFragmentClickListener(final MultiSelectBaseWidget.SelectionFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Codes 0 and 1 close and clear; every other code, negative ones included, runs the apply
        // handler.
        switch (action) {
            case 0:
                MultiSelectBaseWidget.SelectionFragment.onCloseClick(target, view);
                return;
            case 1:
                MultiSelectBaseWidget.SelectionFragment.onClearClick(target, view);
                return;
            default:
                MultiSelectBaseWidget.SelectionFragment.onApplyClick(target, view);
                return;
        }
    }
}
