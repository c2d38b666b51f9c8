/*
 * Routes a view click to one of two static SelectWidget handlers, chosen by the selector given at
 * construction. Selector 0 calls onViewClick and any other value calls onClearButtonClick, each
 * receiving the stored widget and the clicked view.
 */
package belvibex.ds.widgets.select;

import android.view.View;

/**
 * Click listeners for SelectWidget.
 */
public final class SelectWidgetClickListener implements View.OnClickListener {
    public final SelectWidget widget;
    public final int selector;

    public SelectWidgetClickListener(SelectWidget widget, int selector) {
        this.selector = selector;
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                SelectWidget.onViewClick(widget, view);
                break;
            default:
                SelectWidget.onClearButtonClick(widget, view);
                break;
        }
    }
}
