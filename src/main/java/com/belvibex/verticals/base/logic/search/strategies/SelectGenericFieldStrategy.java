/*
 * Builds a titled SelectWidget for any ValueParameterField that passes the multiselect test,
 * opening a filterable multi-choose dialog on tap. apply first strips the empty-string entry from
 * the field's value collection. It then binds the field and title, installs the dialog handler,
 * and wires the listeners. Unlike the other select strategies, it never passes the tracker to the
 * widget.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.OnOneOffClickListener;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.fragments.dialogs.params.FilterableMultichooseDialogFragment;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.views.DialogUtilsKt;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.base.widgets.v2.SelectWidget;

public class SelectGenericFieldStrategy implements FieldStrategy {
    @Override
    public CarsBaseWidget apply(ParameterField field,
                                Fragment fragment,
                                CarsTracker tracker,
                                CarsInputBase.OnStateChangedListener stateListener,
                                CarsInputBase.OnClearListener clearListener,
                                CarsInputBase.OnChangeListener changeListener) {
        SelectWidget select = new SelectWidget(fragment.getActivity());
        ((ValueParameterField) field).values.vals.remove("");
        // The removal above changes the field object itself, so it lasts after apply. The dialog
        // built from the same field on tap also lacks that entry. The cast relies on shouldApply's
        // ValueParameterField check.
        select.setParameterField(field);
        select.setTitle(field.label);
        select.setClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                FilterableMultichooseDialogFragment fragmentMultichooseDialogFragment =
                        FilterableMultichooseDialogFragment
                                .Companion.newInstance((ValueParameterField) field);
                fragmentMultichooseDialogFragment.setTargetFragment(fragment, 0);
                DialogUtilsKt.showDialogSafely(fragment,
                        fragmentMultichooseDialogFragment, "MultichooseDialogFragment");
            }
        });
        select.setOnClearListener(clearListener);
        select.setOnChangeListener(changeListener);
        select.setDisableShifting(true);
        select.setTag(field.name);
        select.setOnChangeListener(changeListener);
        select.setStateChangedListener(stateListener);
        return select;
    }

    @Override
    public boolean shouldApply(ParameterField field) {
        // This accepts any ValueParameterField where either isMultiselect read is false. It has no
        // type or name test, so it also matches every field the "make" strategy matches.
        return field instanceof ValueParameterField
                && (!((ValueParameterField) field).isMultiselect
                || !field.isMultiselect);
    }
}
