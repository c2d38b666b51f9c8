/*
 * Dispatches clicks for three part-category views through one listener class, holding the target
 * as Object and casting it in the branch the action code selects.
 */
package com.belvibex.verticals.base.widgets.v2.parts.partscategory;

import android.view.View;

public final class PartsCategoryClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match the code: SelectPartsCategoryNavigationFragment for 0,
     * PartCategoryBaseWidget for 1, and a ChangePreviousSelectionListener for any other code, or
     * the cast throws ClassCastException.
     */
    public final Object target;
    public PartsCategoryClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                SelectPartsCategoryNavigationFragment.onCloseClick((SelectPartsCategoryNavigationFragment)target, view);
                return;
            case 1:
                PartCategoryBaseWidget.onClearButtonClicked((PartCategoryBaseWidget)target, view);
                return;
            default:
                PartsCategoryBreadcrumbView.handleChangeSelectionClick((PartsCategoryBreadcrumbView.ChangePreviousSelectionListener)target, view);
                return;
        }
    }
}
