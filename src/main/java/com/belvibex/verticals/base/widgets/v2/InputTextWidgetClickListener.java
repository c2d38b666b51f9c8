/*
 * Forwards a click to a static InputTextWidget handler chosen by an action code fixed at
 * construction, passing the stored widget and the clicked view.
 */
package com.belvibex.verticals.base.widgets.v2;

import android.view.View;

public final class InputTextWidgetClickListener implements View.OnClickListener {
    public final int action;
    public final InputTextWidget target;
    public InputTextWidgetClickListener(final InputTextWidget target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Only code 0 clears; every other value, negatives included, goes to onWidgetClick.
        switch (action) {
            case 0:
                InputTextWidget.onClearClick(target, view);
                return;
            default:
                InputTextWidget.onWidgetClick(target, view);
                return;
        }
    }
}
