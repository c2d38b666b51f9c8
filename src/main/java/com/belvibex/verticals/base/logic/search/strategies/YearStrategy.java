/*
 * Builds an untitled CarsInputChooser for fields of type "year" with an empty click lambda, so
 * this strategy attaches no dialog. apply binds the tracker and field, then wires the clear,
 * change and state listeners and tags the widget with the field name.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class YearStrategy implements FieldStrategy {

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
        // This matches the same fields as YearFieldStrategy.shouldApply. The comparison is exact,
        // and a null type throws NullPointerException.
        return field.type.equals("year");
    }
}
