/*
 * Builds a SelectWidget for fields of type "date", and clicking the widget opens a
 * DateDialogFragment for the same field. The host fragment is set as the dialog's target with
 * request code 0. The dialog is shown from that same fragment under the tag "DateDialogFragment".
 */
package com.belvibex.verticals.base.logic.search.strategies;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.OnOneOffClickListener;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.fragments.dialogs.params.DateDialogFragment;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.views.DialogUtilsKt;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.SelectWidget;

public class DateFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment, CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {
        SelectWidget selectWidget = new SelectWidget(fragment.getActivity());
        selectWidget.setCarsTracker(carsTracker);
        selectWidget.setParameterField(field);
        selectWidget.setOnChangeListener(onChangeListener);
        // The handler captures field and fragment, and each click creates a fresh dialog for that
        // captured field.
        selectWidget.setClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                DateDialogFragment dateDialogFragment = DateDialogFragment.newInstance(field);
                // Linking the dialog to the host fragment lets the dialog deliver its result back
                // to it; the request code is a fixed 0.
                dateDialogFragment.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment, dateDialogFragment, "DateDialogFragment");
            }
        });
        selectWidget.setOnClearListener(onClearListener);
        selectWidget.setDisableShifting(true);
        selectWidget.setTag(field.name);
        selectWidget.setStateChangedListener(onStateChangeListener);
        return selectWidget;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Exact, case-sensitive match; type must be non-null.
        return parameterField.type.equals("date");
    }
}
