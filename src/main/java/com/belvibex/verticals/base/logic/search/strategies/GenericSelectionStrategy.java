/*
 * Turns a non-multiselect ValueParameterField into a CarsInputSpinner wired to the clear, change
 * and state listeners. It chooses fields by their class and multiselect flag rather than by a type
 * string, so the field's type plays no part in whether it matches. No tracker is attached to the
 * spinner.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputSpinner;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class GenericSelectionStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment,
                                CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {
        CarsInputSpinner carsInputSpinner = new CarsInputSpinner(fragment.getActivity());
        // When shouldApply has accepted the field first, this cast always succeeds.
        ValueParameterField valueField = (ValueParameterField) field;
        // Removes the "" entry from the collection the field itself holds, before binding the
        // spinner. Because the field object is changed, every later reader sees the reduced
        // values, and a repeated apply finds nothing left to remove.
        valueField.values.vals.remove("");
        carsInputSpinner.setParameterField(field);
        carsInputSpinner.setOnClearListener(onClearListener);
        carsInputSpinner.setOnChangeListener(onChangeListener);
        carsInputSpinner.setDisableShifting(true);
        carsInputSpinner.setTag(field.name);
        carsInputSpinner.setOnChangeListener(onChangeListener);
        carsInputSpinner.setStateChangedListener(onStateChangeListener);
        return carsInputSpinner;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Only ValueParameterField instances that are not multiselect qualify.
        return parameterField instanceof ValueParameterField
                && (!((ValueParameterField) parameterField).isMultiselect || !parameterField.isMultiselect);
    }
}
