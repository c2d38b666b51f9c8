/*
 * Builds a titled text-input widget for fields whose type is "input". apply creates an
 * InputTextWidget on the fragment's activity with open-search mode off and uses the field label as
 * the title. It then wires the clear, change and state listeners and tags the widget with the
 * field name. The tracker is not passed on.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.InputTextWidget;

public class InputTextFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field,
                                Fragment fragment,
                                CarsTracker tracker,
                                CarsInputBase.OnStateChangedListener stateListener,
                                CarsInputBase.OnClearListener clearListener,
                                CarsInputBase.OnChangeListener changeListener) {
        InputTextWidget inputTextWidget = new InputTextWidget(fragment.getActivity());
        inputTextWidget.setParameterField(field);
        // This strategy differs from the "freetext" one only in this flag being false and in the
        // title set below.
        inputTextWidget.setOpenSearchMode(false);
        inputTextWidget.setTitle(field.label);
        inputTextWidget.setOnClearListener(clearListener);
        inputTextWidget.setDisableShifting(true);
        inputTextWidget.setOnChangeListener(changeListener);
        inputTextWidget.setTag(field.name);
        inputTextWidget.setStateChangedListener(stateListener);
        return inputTextWidget;
    }

    @Override
    public boolean shouldApply(ParameterField field) {
        return field.type.equals("input");
    }
}
