/*
 * Single click listener class for two CarsInputScrollableText handlers, chosen by the int code set
 * at construction: 0 forwards the click to forwardPrepareDataClick and any other code to
 * forwardSetDataClick, passing the stored target and the clicked view.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.view.View;

public final class ScrollableTextClickListener implements View.OnClickListener {
    public final int action;
    public final CarsInputScrollableText target;

    public ScrollableTextClickListener(CarsInputScrollableText target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CarsInputScrollableText target = this.target;
        switch (action) {
            case 0:
                CarsInputScrollableText.forwardPrepareDataClick(target, view);
                return;
            default:
                CarsInputScrollableText.forwardSetDataClick(target, view);
                return;
        }
    }
}
