/*
 * Click listener shared by two target types. Selectors 0 and 1 cast the stored target to
 * SelectTreeWidget and call its widget-click or clear-button handler. Any other value casts it to
 * SelectNavigationFragment for the close-button handler, so a target that doesn't match its
 * selector throws ClassCastException.
 */
package belvibex.ds.widgets.selecttree;

import android.view.View;

/**
 * Click listeners for SelectTree related components.
 */
public final class SelectTreeClickListener implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public SelectTreeClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                SelectTreeWidget.onWidgetClicked((SelectTreeWidget) target, view);
                break;
            case 1:
                SelectTreeWidget.onClearButtonClicked((SelectTreeWidget) target, view);
                break;
            default:
                SelectNavigationFragment.onCloseButtonClick((SelectNavigationFragment) target, view);
                break;
        }
    }
}
