/*
 * One adapter object serves many search form callbacks: tooltip attachment, free text changes,
 * input changes and clears, field state changes, simplified search expansion and parameter
 * delivery from an observer. Each callback forwards to a static SearchFragment method with the
 * stored fragment. Only the change and clear callbacks look at the action value; the others call
 * the same handler whatever action the instance was built with.
 */
package com.belvibex.verticals.cars.search.view.fragments;

import android.view.View;

import com.common.observable.SimpleObserver;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.logic.forms.DependantParametersController;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters;

/**
 * Shared listener for the search form callbacks; the action selects the change and clear handlers.
 */
public final class SearchFragmentListener implements DependantParametersController.AttachTooltip,
        CarsInputBase.OnClearListener,
        DependantParametersController.AfterFreeTextChangedInterface,
        CarsInputBase.OnStateChangedListener,
        CarsInputBase.OnChangeListener,
        SimpleObserver.ParameterizedRunnable, DependantParametersController.OnExpandSimplifiedSearchInterface {

    /**
     * Read only by onChange and onClear, so one instance can be registered for several callback
     * kinds at once.
     */
    public final int action;
    public final SearchFragment fragment;

    public SearchFragmentListener(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void attach(View view) {
        SearchFragment.attachTooltip(fragment, view);
    }

    @Override
    public final void freeTextChanged() {
        SearchFragment.freeText(fragment);
    }

    @Override
    public final void onChange() {
        // Action 6 selects the simple search make handler; every other value, including the ones
        // onClear uses, goes to onMakeChangeSearch.
        switch (action){
            case 6 :
                SearchFragment.onMakeChangeSimpleSearch(fragment);
                break;
            default:
                SearchFragment.onMakeChangeSearch(fragment);
        }
    }

    @Override
    public final void onClear() {
        // Values 1 to 3 select the simple search handlers. Anything else, 6 included, falls to
        // onModelChangeParametersSearch.
        switch (action){
            case 1 :
                SearchFragment.onModelChangeSimpleSearch(fragment);
                break;
            case 2:
                SearchFragment.onFieldClearSimpleSearch(fragment);
                break;
            case 3:
                SearchFragment.onModelChangeParametersSimpleSearch(fragment);
                break;
            default:
                SearchFragment.onModelChangeParametersSearch(fragment);
        }

    }

    @Override
    public final void onExpand() {
        SearchFragment.onExpandSimplifiedSearch(fragment);
    }

    @Override
    public final void onStateChange(ParameterField parameterField, boolean enable) {
        SearchFragment.onStateChangeSimpleSearch(fragment, parameterField, enable);
    }

    /**
     * The cast throws ClassCastException if the observer delivers anything other than Parameters;
     * a null passes through the cast unchanged.
     */
    @Override
    public final void run(Object parameter) {
        SearchFragment.setParameters(fragment, (Parameters) parameter);
    }
}
