/*
 * Builds a chooser widget for the value field named "make" that opens a filterable single-choice
 * dialog when tapped. shouldApply limits it to ValueParameterField instances with that exact name.
 * apply binds the field and tracker to a CarsInputChooser and attaches the click handler that
 * opens the dialog. It then wires the listeners and tags the widget with the field name.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.OnOneOffClickListener;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.fragments.dialogs.params.FilterableSingleDialogFragment;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.views.DialogUtilsKt;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class MakeSelectionStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field,
                                Fragment fragment,
                                CarsTracker tracker,
                                CarsInputBase.OnStateChangedListener stateListener,
                                CarsInputBase.OnClearListener clearListener,
                                CarsInputBase.OnChangeListener changeListener) {
        CarsInputChooser input = new CarsInputChooser(fragment.getActivity());
        input.setCarsTracker(tracker);
        input.setParameterField(field);
        input.setClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The cast holds because shouldApply accepted only ValueParameterField instances.
                // A new dialog instance is built on every tap.
                FilterableSingleDialogFragment fragmentFilterableSingleChoiceDialog =
                        FilterableSingleDialogFragment
                                .newInstance((ValueParameterField) field);
                // Setting the host fragment as target with request code 0 lets the dialog hand the
                // chosen value back to it.
                fragmentFilterableSingleChoiceDialog.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment,
                        fragmentFilterableSingleChoiceDialog,
                        "FilterableSingleChoiceDialogFragment");
            }
        });
        input.setOnClearListener(clearListener);
        input.setDisableShifting(true);
        input.setTag(field.name);
        input.setOnChangeListener(changeListener);
        input.setStateChangedListener(stateListener);
        return input;
    }

    @Override
    public boolean shouldApply(ParameterField field) {
        // This is true only when the field is a ValueParameterField, at least one of the two
        // isMultiselect reads is false, and the name equals "make" exactly. For example, a name of
        // "Make" fails.
        return field instanceof ValueParameterField
                && (!((ValueParameterField) field).isMultiselect
                || !field.isMultiselect)
                && field.name.equals("make");
    }
}
