/*
 * Builds a titled range text-input widget for any RangeParameterField. apply creates a
 * RangeInputTextWidget on the fragment's activity and passes it the tracker and field. It sets the
 * label as the title, wires the clear, state and change listeners, and tags the widget with the
 * field name.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.RangeInputTextWidget;

public class RangeFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field,
                                Fragment fragment,
                                CarsTracker tracker,
                                CarsInputBase.OnStateChangedListener stateListener,
                                CarsInputBase.OnClearListener clearListener,
                                CarsInputBase.OnChangeListener changeListener) {
        RangeInputTextWidget rangeInputTextWidget = new RangeInputTextWidget(fragment.getActivity());
        rangeInputTextWidget.setCarsTracker(tracker);
        rangeInputTextWidget.setParameterField(field);
        rangeInputTextWidget.setTitle(field.label);
        rangeInputTextWidget.setOnClearListener(clearListener);
        rangeInputTextWidget.setStateChangedListener(stateListener);
        rangeInputTextWidget.setOnChangeListener(changeListener);
        rangeInputTextWidget.setDisableShifting(true);
        rangeInputTextWidget.setTag(field.name);
        return rangeInputTextWidget;
    }

    @Override
    public boolean shouldApply(ParameterField field) {
        // This is the same class test as RangeStrategy.shouldApply, so both accept exactly the
        // same fields and the caller has to choose between them.
        return field instanceof RangeParameterField;
    }
}
