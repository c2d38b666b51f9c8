/*
 * Runnable that carries a spinner, an index and a value so a selection can be applied later, for
 * example after being posted to a view. The code fixed at construction picks the static handler: 0
 * calls applySelection and any other code calls applySelectionDeferred, both with the same three
 * stored values.
 */
package com.belvibex.verticals.base.widgets.inputs;

public final class SpinnerRunnable implements Runnable {
    public final int action;
    public final CarsInputSpinner spinner;
    public final int index;
    public final String value;

    public SpinnerRunnable(CarsInputSpinner spinner, int index, String value, int action) {
        this.action = action;
        this.spinner = spinner;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.action;
        CarsInputSpinner spinner = this.spinner;
        String value = this.value;
        int index = this.index;
        switch (action) {
            case 0:
                CarsInputSpinner.applySelection(spinner, index, value);
                return;
            default:
                CarsInputSpinner.applySelectionDeferred(spinner, index, value);
                return;
        }
    }
}
