/*
 * Accepts the same "checkbox" type as CheckFieldStrategy but produces a CarsInputCheckTextView on
 * the fragment's activity. It sets no title, tags the view with the field name and wires it to the
 * given tracker and listeners.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputCheckTextView;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class CheckboxStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment,
                                CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {

        // The fragment must be attached to an activity here, since the view is constructed from
        // fragment.getActivity().
        CarsInputCheckTextView checkBox = new CarsInputCheckTextView(fragment.getActivity());
        checkBox.setCarsTracker(carsTracker);
        checkBox.setParameterField(field);
        checkBox.setOnClearListener(onClearListener);
        checkBox.setDisableShifting(true);
        checkBox.setTag(field.name);
        checkBox.setOnChangeListener(onChangeListener);
        checkBox.setStateChangedListener(onStateChangeListener);
        return checkBox;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Both checkbox strategies match this same string, so whichever one a caller checks first
        // builds the widget.
        return parameterField.type.equals("checkbox");
    }
}
