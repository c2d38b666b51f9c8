/*
 * Maps fields of type "freetext" to an AutocompleteInputTextEdit built on the fragment's activity.
 * The view is tagged with the field name and wired to the change and state listeners; no tracker
 * and no clear listener are attached.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.AutocompleteInputTextEdit;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class FreeTextFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment,
                                CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {
        // The fragment must be attached to an activity when apply runs, since the view is
        // constructed from fragment.getActivity().
        AutocompleteInputTextEdit autocompleteInputTextEdit = new AutocompleteInputTextEdit(fragment.getActivity());
        autocompleteInputTextEdit.setParameterField(field);
        autocompleteInputTextEdit.setDisableShifting(true);
        autocompleteInputTextEdit.setOnChangeListener(onChangeListener);
        autocompleteInputTextEdit.setTag(field.name);
        autocompleteInputTextEdit.setStateChangedListener(onStateChangeListener);
        return autocompleteInputTextEdit;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Exact, case-sensitive match; the field's type must be non-null.
        return parameterField.type.equals("freetext");
    }
}
