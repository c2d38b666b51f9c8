/*
 * Forwards compound-button checked changes to one of two static routines on a captured switch
 * handler, chosen by the kind set at construction.
 */
package ui.listeners;

import android.widget.CompoundButton;

import handlers.SwitchCheckHandler;

public final class ToggleCheckDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final SwitchCheckHandler target;

    public ToggleCheckDispatcher(SwitchCheckHandler switchCheckHandler, int kind) {
        this.kind = kind;
        this.target = switchCheckHandler;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SwitchCheckHandler target = this.target;
        // Code 0 routes to onCheckedChanged and any other value routes to onToggled, and each
        // receives the button and its new state.
        switch (kind) {
            case 0:
                SwitchCheckHandler.onCheckedChanged(target, compoundButton, isChecked);
                return;
            default:
                SwitchCheckHandler.onToggled(target, compoundButton, isChecked);
                return;
        }
    }
}
