/*
 * Builds the text-input widget for fields whose type is "freetext", in open-search mode and
 * without a title. A caller checks shouldApply first and then calls apply. apply creates an
 * InputTextWidget on the fragment's activity, binds the field, wires the clear, change and state
 * listeners, and tags the widget with the field name. The tracker argument is not used here.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.InputTextWidget;

public class InputOpenSearchFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field,
                                Fragment fragment,
                                CarsTracker tracker,
                                CarsInputBase.OnStateChangedListener stateListener,
                                CarsInputBase.OnClearListener clearListener,
                                CarsInputBase.OnChangeListener changeListener) {
        // fragment.getActivity() returns null when the fragment is not attached, so apply is meant
        // to run only while it is.
        InputTextWidget inputTextWidget = new InputTextWidget(fragment.getActivity());
        inputTextWidget.setParameterField(field);
        inputTextWidget.setOpenSearchMode(true);
        inputTextWidget.setOnClearListener(clearListener);
        inputTextWidget.setDisableShifting(true);
        inputTextWidget.setOnChangeListener(changeListener);
        inputTextWidget.setTag(field.name);
        inputTextWidget.setStateChangedListener(stateListener);
        return inputTextWidget;
    }

    @Override
    public boolean shouldApply(ParameterField field) {
        // The match is exact and case-sensitive, and a null type throws NullPointerException here.
        return field.type.equals("freetext");
    }
}
