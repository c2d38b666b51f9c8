/*
 * Builds a chooser widget for fields of type "checkboxes" that opens a filterable multi-choose
 * dialog when tapped. apply binds the tracker and field to a CarsInputChooser and sets a click
 * handler that creates the dialog and shows it with the host fragment as target. It then wires the
 * clear, change and state listeners and tags the widget with the field name.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.OnOneOffClickListener;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.fragments.dialogs.params.FilterableMultichooseDialogFragment;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.views.DialogUtilsKt;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class MultichoiceStrategy implements FieldStrategy {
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
                // shouldApply checks only the type string, so a "checkboxes" field must also be a
                // ValueParameterField. Otherwise this cast throws ClassCastException on the first
                // tap, not when the widget is built.
                FilterableMultichooseDialogFragment fragmentMultichooseDialogFragment =
                        FilterableMultichooseDialogFragment
                                .Companion.newInstance((ValueParameterField) field);
                // Target request code 0 lets the dialog hand its result back to the host fragment.
                fragmentMultichooseDialogFragment.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment,
                        fragmentMultichooseDialogFragment, "MultichooseDialogFragment");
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
        return field.type.equals("checkboxes");
    }
}
