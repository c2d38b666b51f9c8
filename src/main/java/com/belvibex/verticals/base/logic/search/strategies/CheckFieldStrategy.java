/*
 * Turns a field whose type is exactly "checkbox" into a SwitchWidget built on the fragment's
 * activity. The switch is titled with the field label, tagged with the field name and wired to the
 * given tracker and listeners.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.SwitchWidget;

public class CheckFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment,
                                CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {
        // The fragment must be attached when apply runs, since the widget is constructed on
        // fragment.getActivity().
        SwitchWidget switchWidget = new SwitchWidget(fragment.getActivity());
        switchWidget.setCarsTracker(carsTracker);
        switchWidget.setParameterField(field);
        switchWidget.setTitle(field.label);
        switchWidget.setOnChangeListener(onChangeListener);
        switchWidget.setOnClearListener(onClearListener);
        switchWidget.setDisableShifting(true);
        switchWidget.setTag(field.name);
        switchWidget.setStateChangedListener(onStateChangeListener);
        return switchWidget;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Exact, case-sensitive comparison that calls equals on type, so the field's type must be
        // non-null.
        return parameterField.type.equals("checkbox");
    }
}
