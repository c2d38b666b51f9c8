/*
 * Builds the input widget for one search ParameterField by asking an ordered list of FieldStrategy
 * objects whether they accept the field. The first strategy that accepts it builds the widget,
 * using the fragment, tracker and listeners this factory was constructed with. If no strategy
 * accepts the field, a RuntimeException is thrown. setFragment swaps the fragment handed to
 * strategies for widgets built afterwards.
 */
package com.belvibex.verticals.base.logic.search;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.logic.search.strategies.CheckFieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.DateFieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.FieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.InputOpenSearchFieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.InputTextFieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.RangeFieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.SelectFieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.SelectGenericFieldStrategy;
import com.belvibex.verticals.base.logic.search.strategies.MakeSelectionStrategy;
import com.belvibex.verticals.base.logic.search.strategies.MultichoiceStrategy;
import com.belvibex.verticals.base.logic.search.strategies.RadioBoxStrategy;
import com.belvibex.verticals.base.logic.search.strategies.YearFieldStrategy;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

import java.util.ArrayList;

public class SearchFieldFactory {
    /**
     * Candidate strategies, checked in list order by getNewField; the constructor leaves the list
     * empty and getNewField fills it.
     */
    private ArrayList<FieldStrategy> strategies;
    private CarsTracker mCarsTracker;
    private CarsInputBase.OnStateChangedListener onStateChangeListener;
    private CarsInputBase.OnClearListener mClearListener;
    /**
     * Handed to every strategy; a strategy builds its widget on this fragment's activity. It can
     * be replaced through setFragment.
     */
    private Fragment mFragment;
    private CarsInputBase.OnChangeListener mOnChangeListener;

    public SearchFieldFactory(Fragment fragment, CarsTracker carsTracker,
                              CarsInputBase.OnStateChangedListener onStateChangedListener,
                              CarsInputBase.OnClearListener onClearListener,
                              CarsInputBase.OnChangeListener onChangeListener) {
        mCarsTracker = carsTracker;
        onStateChangeListener = onStateChangedListener;
        mClearListener = onClearListener;
        this.mFragment = fragment;
        mOnChangeListener = onChangeListener;
        strategies = new ArrayList<>();
    }

    public CarsBaseWidget getNewField(ParameterField parameterField) {
        // Order matters: the loop stops at the first strategy whose shouldApply accepts the field,
        // so a field that several strategies would accept gets the one listed earliest.
        strategies.add(new RangeFieldStrategy());
        strategies.add(new InputTextFieldStrategy());
        strategies.add(new DateFieldStrategy());
        strategies.add(new CheckFieldStrategy());
        strategies.add(new YearFieldStrategy());
        strategies.add(new InputOpenSearchFieldStrategy());
        strategies.add(new MultichoiceStrategy());
        strategies.add(new MakeSelectionStrategy());
        strategies.add(new RadioBoxStrategy());
        strategies.add(new SelectGenericFieldStrategy());
        strategies.add(new SelectFieldStrategy());

        for (FieldStrategy fieldStrategy : strategies) {
            if (fieldStrategy.shouldApply(parameterField)) {
                // All widgets share the same stored tracker and listeners, so their changes and
                // clears reach the same callbacks.
                return fieldStrategy.apply(parameterField, mFragment, mCarsTracker,
                        onStateChangeListener, mClearListener, mOnChangeListener);
            }
        }

        // Reached only when no strategy accepts the field; the message includes the field's type
        // string.
        throw new RuntimeException("Unknown search field " + parameterField.type);
    }

    public void setFragment(Fragment fragment) {
        // Strategies receive the fragment when apply runs, so only widgets built after this call
        // use the new fragment.
        mFragment = fragment;
    }
}
