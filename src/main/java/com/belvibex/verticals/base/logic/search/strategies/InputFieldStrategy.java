/*
 * Maps fields of type "input" to a CarsInputTextEdit built on the fragment's activity. The view is
 * tagged with the field name and wired to the clear, change and state listeners; no tracker is
 * attached.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class InputFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment, CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {
        // The fragment must be attached to an activity here, since the view is constructed from
        // fragment.getActivity().
        CarsInputTextEdit editText = new CarsInputTextEdit(fragment.getActivity());
        editText.setParameterField(field);
        editText.setOnClearListener(onClearListener);
        editText.setDisableShifting(true);
        editText.setOnChangeListener(onChangeListener);
        editText.setTag(field.name);
        editText.setStateChangedListener(onStateChangeListener);
        return editText;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Exact, case-sensitive match on the type string, which must be non-null.
        return parameterField.type.equals("input");
    }
}
