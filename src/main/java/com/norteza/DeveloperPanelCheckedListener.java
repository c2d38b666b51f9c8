/*
 * Toggle listener for DeveloperPanelActivity that passes the stored activity, the button and its
 * new checked state to a static activity method: selector 0 calls onFirstToggleChanged, and any
 * other value calls onSecondToggleChanged.
 */
package com.norteza;

import android.widget.CompoundButton;

public final class DeveloperPanelCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final DeveloperPanelActivity activity;

    public DeveloperPanelCheckedListener(DeveloperPanelActivity developerPanelActivity, int selector) {
        this.selector = selector;
        this.activity = developerPanelActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int selector = this.selector;
        DeveloperPanelActivity activity = this.activity;
        switch (selector) {
            case 0:
                DeveloperPanelActivity.onFirstToggleChanged(activity, compoundButton, isChecked);
                return;
            default:
                DeveloperPanelActivity.onSecondToggleChanged(activity, compoundButton, isChecked);
                return;
        }
    }
}
