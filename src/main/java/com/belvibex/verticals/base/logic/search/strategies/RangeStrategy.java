/*
 * Builds a chooser widget for RangeParameterField values that shows a from-to summary and opens a
 * range dialog when tapped. Before binding, apply writes the field's displayValue from its value,
 * using the price decoder for PriceParameterField and the plain decoder otherwise, so
 * setParameterField already sees that text. The click handler creates a RangeSearchDialogFragment
 * with a price flag and shows it over the host fragment.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.OnOneOffClickListener;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;
import com.belvibex.verticals.base.data.parameters.DisplayValues;
import com.belvibex.verticals.base.fragments.dialogs.params.RangeSearchDialogFragment;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.views.DialogUtilsKt;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public class RangeStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field,
                                Fragment fragment,
                                CarsTracker tracker,
                                CarsInputBase.OnStateChangedListener stateListener,
                                CarsInputBase.OnClearListener clearListener,
                                CarsInputBase.OnChangeListener changeListener) {
        CarsInputChooser input = new CarsInputChooser(fragment.getActivity());
        // displayValue is written onto the field object itself, so the summary stays on the field
        // after the widget is built. It is recomputed each time apply runs.
        if (field instanceof PriceParameterField) {
            field.displayValue = DisplayValues.decodePriceFromTo(fragment.getActivity(),
                    ((PriceParameterField) field).value);
        } else {
            field.displayValue = DisplayValues.decodeFromTo(fragment.getActivity(),
                    ((RangeParameterField) field).value);
        }
        input.setCarsTracker(tracker);
        input.setParameterField(field);
        input.setClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The boolean passed is true only for a PriceParameterField, the same test used to
                // choose the display text above.
                RangeSearchDialogFragment fragmentRangeSearch = RangeSearchDialogFragment
                        .newInstance((RangeParameterField) field,
                                field instanceof PriceParameterField);
                fragmentRangeSearch.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment, fragmentRangeSearch, "PriceDialogFragment");
            }
        });
        input.setOnClearListener(clearListener);
        input.setStateChangedListener(stateListener);
        input.setOnChangeListener(changeListener);
        input.setDisableShifting(true);
        input.setTag(field.name);
        return input;
    }

    @Override
    public boolean shouldApply(ParameterField field) {
        // The test is identical to RangeFieldStrategy.shouldApply.
        return field instanceof RangeParameterField;
    }
}
