/*
 * Forwards a click to one of RangeInputTextWidget's two clear handlers, picked by the action code
 * given at construction, together with the stored widget and the clicked view.
 */
package com.belvibex.verticals.base.widgets.v2;

import android.view.View;

public final class RangeInputTextWidgetClickListener implements View.OnClickListener {
    public final int action;
    public final RangeInputTextWidget target;
    public RangeInputTextWidgetClickListener(final RangeInputTextWidget target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 clears the minimum; every other value clears the maximum.
        switch (action) {
            case 0:
                RangeInputTextWidget.onClearMinClick(target, view);
                return;
            default:
                RangeInputTextWidget.onClearMaxClick(target, view);
                return;
        }
    }
}
