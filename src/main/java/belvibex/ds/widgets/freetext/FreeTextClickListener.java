/*
 * Routes a view click to one of two static FreeTextWidget handlers, chosen by the selector given
 * at construction. Selector 0 calls onClickStartAnim and any other value calls onClearClick, each
 * receiving the stored widget and the clicked view.
 */
package belvibex.ds.widgets.freetext;

import android.view.View;

/**
 * Click listeners for FreeTextWidget.
 */
public final class FreeTextClickListener implements View.OnClickListener {
    public final FreeTextWidget widget;
    public final int selector;

    public FreeTextClickListener(FreeTextWidget widget, int selector) {
        this.selector = selector;
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                FreeTextWidget.onClickStartAnim(widget, view);
                break;
            default:
                FreeTextWidget.onClearClick(widget, view);
                break;
        }
    }
}
