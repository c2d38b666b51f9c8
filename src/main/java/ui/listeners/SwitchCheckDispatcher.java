/*
 * Forwards compound-button checked changes to one of two static routines on a captured toggle
 * handler, chosen by the kind set at construction.
 */
package ui.listeners;

import android.widget.CompoundButton;

import handlers.CheckBoxToggleHandler;

public final class SwitchCheckDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final CheckBoxToggleHandler target;
    public final int kind;

    public SwitchCheckDispatcher(CheckBoxToggleHandler checkBoxToggleHandler, int kind) {
        this.kind = kind;
        this.target = checkBoxToggleHandler;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckBoxToggleHandler target = this.target;
        // Code 0 routes to onCheckedChanged and any other value routes to onToggled, and both
        // receive the button and its new state.
        switch (kind) {
            case 0:
                CheckBoxToggleHandler.onCheckedChanged(target, compoundButton, isChecked);
                return;
            default:
                CheckBoxToggleHandler.onToggled(target, compoundButton, isChecked);
                return;
        }
    }
}
