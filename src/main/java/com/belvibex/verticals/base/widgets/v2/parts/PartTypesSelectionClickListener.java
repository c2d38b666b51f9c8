/*
 * Dispatches clicks on the close, clear and apply controls of a PartTypesBaseWidget selection
 * fragment to its static handlers, with the action code given at construction choosing which one
 * runs.
 */
package com.belvibex.verticals.base.widgets.v2.parts;

import android.view.View;

public final class PartTypesSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final PartTypesBaseWidget.SelectionFragment target;
    public PartTypesSelectionClickListener(final PartTypesBaseWidget.SelectionFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Code 0 closes and 1 clears; the default branch applies, so any code above 1 or below 0
        // applies the selection.
        switch (action) {
            case 0:
                PartTypesBaseWidget.SelectionFragment.onCloseClick(target, view);
                return;
            case 1:
                PartTypesBaseWidget.SelectionFragment.onClearClick(target, view);
                return;
            default:
                PartTypesBaseWidget.SelectionFragment.onApplyClick(target, view);
                return;
        }
    }
}
