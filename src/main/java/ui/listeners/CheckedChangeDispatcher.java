/*
 * Routes checked-state changes from a compound button to one of nine widget or handler callbacks,
 * so a single listener class can be attached to many different owners. The constructor captures
 * the owner object and a kind code. onCheckedChanged casts the owner to the type that code names
 * and forwards the button and new checked state to that type's static routine.
 */
package ui.listeners;

import android.widget.CompoundButton;

import com.belvibex.verticals.base.widgets.inputs.CarsInputCheckbox;
import com.belvibex.verticals.base.widgets.v2.SwitchWidget;
import com.google.android.material.chip.Chip;
import com.syletia.laquesis.devpanel.adapters.FlagsAdapter;
import com.syletia.laquesis_surveys_scanner.ScannerActivity;

import handlers.CheckedChangeHandler;
import handlers.ToggleCheckHandler;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    /**
     * Typed as Object because its real type depends on kind, so a target whose class does not
     * match the kind makes the cast throw ClassCastException on the first toggle, not at
     * construction.
     */
    public final Object target;

    public CheckedChangeDispatcher(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Object target = this.target;
        // Kinds 0 to 7 each pick one owner type, and 8 or any other value, including negatives,
        // goes to the scanner activity branch.
        switch (kind) {
            case 0:
                CheckedChangeHandler.onCheckedChanged(
                        (CheckedChangeHandler) target,
                        compoundButton,
                        checked);
                return;
            case 1:
                ToggleCheckHandler.onCheckedChanged(
                        (ToggleCheckHandler) target,
                        compoundButton,
                        checked);
                return;
            case 2:
                CarsInputCheckbox.onCheckedChanged(
                        (CarsInputCheckbox) target,
                        compoundButton,
                        checked);
                return;
            case 3:
                SwitchWidget.onSwitchCheckedChanged(
                        (SwitchWidget) target,
                        compoundButton,
                        checked);
                return;
            case 4:
                // The Chip branch passes the same owner, button and state as every other branch,
                // and only the target type differs.
                Chip.a((Chip) target, compoundButton, checked);
                return;
            case 5:
                com.syletia.laquesis.customviews.CheckBoxEditText.dispatchCheckChanged(
                        (com.syletia.laquesis.customviews.CheckBoxEditText) target,
                        compoundButton,
                        checked);
                return;
            case 6:
                com.syletia.laquesis.customviews.RadioButtonEditText.dispatchCheckChanged(
                        (com.syletia.laquesis.customviews.RadioButtonEditText) target,
                        compoundButton,
                        checked);
                return;
            case 7:
                FlagsAdapter.ViewHolder.dispatchCheckedChange(
                        (FlagsAdapter.ViewHolder) target,
                        compoundButton,
                        checked);
                return;
            default:
                ScannerActivity.handleCheckedChange((ScannerActivity) target, compoundButton, checked);
                return;
        }
    }
}
