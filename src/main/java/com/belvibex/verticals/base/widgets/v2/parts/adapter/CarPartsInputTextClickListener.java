/*
 * Forwards a click to a CarPartsInputTextWidget static handler, either clearing the input or
 * entering edit mode, as the action code chosen at construction decides.
 */
package com.belvibex.verticals.base.widgets.v2.parts.adapter;

import android.view.View;

public final class CarPartsInputTextClickListener implements View.OnClickListener {
    public final int action;
    public final CarPartsInputTextWidget target;
    public CarPartsInputTextClickListener(final CarPartsInputTextWidget target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Code 0 clears; every other value goes to the edit-mode handler.
        switch (action) {
            case 0:
                CarPartsInputTextWidget.onClearClick(target, view);
                return;
            default:
                CarPartsInputTextWidget.onEditModeClick(target, view);
                return;
        }
    }
}
