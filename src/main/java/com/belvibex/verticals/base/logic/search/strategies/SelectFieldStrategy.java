/*
 * Builds a titled SelectWidget for fields of type "select" or "scroller" that opens a filterable
 * multi-choose dialog when tapped. apply binds the tracker and field, uses the label as the title,
 * and installs the click handler. It then wires the listeners and tags the widget with the field
 * name.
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
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.SelectWidget;

public class SelectFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field,
                                Fragment fragment,
                                CarsTracker tracker,
                                CarsInputBase.OnStateChangedListener stateListener,
                                CarsInputBase.OnClearListener clearListener,
                                CarsInputBase.OnChangeListener changeListener) {
        SelectWidget input = new SelectWidget(fragment.getActivity());
        input.setCarsTracker(tracker);
        input.setParameterField(field);
        input.setTitle(field.label);
        input.setClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The field is read back from the widget at tap time instead of using the captured
                // argument, so a field set on the widget later is the one shown. It must be a
                // ValueParameterField or the cast throws ClassCastException.
                FilterableMultichooseDialogFragment fragmentMultichooseDialog =
                        FilterableMultichooseDialogFragment
                                .newInstance((ValueParameterField) input.getParameterField());
                fragmentMultichooseDialog.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment,
                        fragmentMultichooseDialog, "MultichooseDialogFragmentSelect");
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
        // Both type strings map to the same widget, and the match is exact and case-sensitive.
        return field.type.equals("select") || field.type.equals("scroller");
    }
}
