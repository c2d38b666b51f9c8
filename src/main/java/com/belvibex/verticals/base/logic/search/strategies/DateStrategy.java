/*
 * Handles fields of type "date" the same way DateFieldStrategy does, but the clickable widget is a
 * CarsInputChooser instead of a SelectWidget. A click opens a DateDialogFragment that targets the
 * host fragment and is shown from it under the tag "DateDialogFragment".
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
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class DateStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field, Fragment fragment, CarsTracker carsTracker,
                                CarsInputBase.OnStateChangedListener onStateChangeListener,
                                CarsInputBase.OnClearListener onClearListener,
                                CarsInputBase.OnChangeListener onChangeListener) {
        CarsInputChooser chooser = new CarsInputChooser(fragment.getActivity());
        chooser.setCarsTracker(carsTracker);
        chooser.setParameterField(field);
        chooser.setOnChangeListener(onChangeListener);
        // Each click builds a new dialog for the captured field and links it to the captured host
        // fragment with request code 0.
        chooser.setClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                DateDialogFragment dateDialogFragment = DateDialogFragment.newInstance(field);
                dateDialogFragment.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment, dateDialogFragment, "DateDialogFragment");
            }
        });
        chooser.setOnClearListener(onClearListener);
        chooser.setDisableShifting(true);
        chooser.setTag(field.name);
        chooser.setStateChangedListener(onStateChangeListener);
        return chooser;
    }

    @Override
    public boolean shouldApply(ParameterField parameterField) {
        // Matches the same "date" string as DateFieldStrategy, so a caller's list order decides
        // which of the two builds the widget.
        return parameterField.type.equals("date");
    }
}
