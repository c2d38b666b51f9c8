/*
 * Routes a view click to one of two static DateWidget handlers, chosen by the selector given at
 * construction. Selector 0 calls onWidgetClick and any other value calls onClearButtonClick, each
 * receiving the stored widget and the clicked view.
 */
package belvibex.ds.widgets.date;

import android.view.View;

/**
 * Click listeners for DateWidget.
 */
public final class DateWidgetClickListener implements View.OnClickListener {
    public final DateWidget widget;
    public final int selector;

    public DateWidgetClickListener(DateWidget widget, int selector) {
        this.selector = selector;
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DateWidget.onWidgetClick(widget, view);
                break;
            default:
                DateWidget.onClearButtonClick(widget, view);
                break;
        }
    }
}
