/*
 * Builds a chooser widget for fields of type "radiobox" that opens a filterable single-choice
 * dialog when tapped. apply binds the tracker and field to a CarsInputChooser. It installs a click
 * handler that builds the dialog from the captured field and shows it over the host fragment. It
 * then wires the listeners and tags the widget with the field name.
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

public class RadioBoxStrategy implements FieldStrategy {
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
                // shouldApply tests only the type string, not the class, so the field must be a
                // ValueParameterField or this cast fails with ClassCastException when tapped.
                FilterableSingleDialogFragment fragmentFilterableSingleDialog =
                        FilterableSingleDialogFragment
                                .newInstance((ValueParameterField) field);
                fragmentFilterableSingleDialog.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment, fragmentFilterableSingleDialog,
                        "FilterableSingleDialogFragment");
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
        // The comparison is exact and case-sensitive, and a null type throws NullPointerException.
        return field.type.equals("radiobox");
    }
}
