/*
 * Handles fields of type "select" or "scroller" with a CarsInputChooser that opens a
 * FilterableMultichooseDialogFragment on click. The dialog targets the host fragment with request
 * code 0 and is shown from it under the tag "MultichooseDialogFragmentSelect". The chooser is
 * tagged with the field name and wired to the tracker and listeners.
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

public class FilterableSelectionStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment, CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {
        CarsInputChooser carsInputChooser = new CarsInputChooser(fragment.getActivity());
        carsInputChooser.setCarsTracker(carsTracker);
        carsInputChooser.setParameterField(field);

        carsInputChooser.setClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The field must be a ValueParameterField. The cast happens only when the chooser
                // is clicked, not when apply runs, so apply itself never checks the class.
                FilterableMultichooseDialogFragment multichooseDialog = FilterableMultichooseDialogFragment.newInstance(
                        (ValueParameterField) field);
                multichooseDialog.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment, multichooseDialog, "MultichooseDialogFragmentSelect");
            }
        });
        carsInputChooser.setOnClearListener(onClearListener);
        carsInputChooser.setDisableShifting(true);
        carsInputChooser.setTag(field.name);
        carsInputChooser.setOnChangeListener(onChangeListener);
        carsInputChooser.setStateChangedListener(onStateChangeListener);

        return carsInputChooser;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Either string matches exactly and case-sensitively; for example, "scroller" gets the
        // same filterable dialog as "select".
        return parameterField.type.equals("select") || parameterField.type.equals("scroller");
    }
}
