/*
 * Contract for turning one search ParameterField into a widget. SearchFieldFactory calls
 * shouldApply on each strategy in order and calls apply only on the first one that accepts the
 * field.
 */
package com.belvibex.verticals.base.logic.search.strategies;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

public interface FieldStrategy {
    /**
     * Receives the host fragment, whose activity backs the widget, plus the tracker and listeners
     * the new widget is wired to.
     */
    CarsBaseWidget apply(ParameterField field, Fragment fragment,
                         CarsTracker carsTracker,
                         CarsInputBase.OnStateChangedListener onStateChangeListener,
                         CarsInputBase.OnClearListener onClearListener,
                         CarsInputBase.OnChangeListener onChangeListener);

    /**
     * Decides from the field alone; the strategies here check either the type string or the
     * field's class.
     */
    boolean shouldApply(ParameterField parameterField);
}
