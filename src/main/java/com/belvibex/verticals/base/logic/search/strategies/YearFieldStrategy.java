/*
 * Builds a titled SelectWidget for fields of type "year" whose click listener is an empty lambda,
 * so this strategy attaches no dialog. apply binds the tracker and field and uses the label as the
 * title. It then wires the clear, change and state listeners and tags the widget with the field
 * name.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.SelectWidget;

public class YearFieldStrategy implements FieldStrategy {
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
        // Clicking does nothing here.
        input.setClickListener(view -> {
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
        // This is the same type test as YearStrategy.shouldApply, so both accept exactly the same
        // fields.
        return field.type.equals("year");
    }
}
