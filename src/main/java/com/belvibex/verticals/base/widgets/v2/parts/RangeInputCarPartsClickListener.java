/*
 * Sends a click to the static clear handler for either the minimum or the maximum input of a
 * RangeInputCarPartsBaseView, as chosen by the action code fixed at construction.
 */
package com.belvibex.verticals.base.widgets.v2.parts;

import android.view.View;

public final class RangeInputCarPartsClickListener implements View.OnClickListener {
    public final int action;
    public final RangeInputCarPartsBaseView target;
    public RangeInputCarPartsClickListener(final RangeInputCarPartsBaseView target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Code 0 clears the minimum; any other code clears the maximum.
        switch (action) {
            case 0:
                RangeInputCarPartsBaseView.clearMinInput(target, view);
                return;
            default:
                RangeInputCarPartsBaseView.clearMaxInput(target, view);
                return;
        }
    }
}
