/*
 * Bundles five callback interfaces of the search ads form into one object bound to a
 * BaseSearchAdsFragment. The same instance can be registered as a clear listener, change listener,
 * free-text watcher, expand handler and parameters observer. Each callback forwards to a static
 * method on the fragment. Only onChange and onClear read the action code; the other three ignore
 * it, so instances used just for them work with any code.
 */
package com.belvibex.verticals.base.fragments;

import com.common.observable.SimpleObserver;
import com.belvibex.verticals.base.logic.forms.DependantParametersController;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters;

public final class SearchAdsCallbacks implements CarsInputBase.OnClearListener, CarsInputBase.OnChangeListener, DependantParametersController.AfterFreeTextChangedInterface, DependantParametersController.OnExpandSimplifiedSearchInterface, SimpleObserver.ParameterizedRunnable {
    public final int action;
    public final BaseSearchAdsFragment fragment;

    public SearchAdsCallbacks(BaseSearchAdsFragment baseSearchAdsFragment, int i) {
        this.action = i;
        this.fragment = baseSearchAdsFragment;
    }

    @Override
    public final void freeTextChanged() {
        BaseSearchAdsFragment.onFreeTextChanged(this.fragment);
    }

    @Override
    public final void onChange() {
        int i = this.action;
        BaseSearchAdsFragment baseSearchAdsFragment = this.fragment;
        // Only action 3 has its own change handler; every other code, including 0 to 2, shares the
        // generic one.
        switch (i) {
            case 3:
                BaseSearchAdsFragment.onFourthInputChange(baseSearchAdsFragment);
                return;
            default:
                BaseSearchAdsFragment.onInputChange(baseSearchAdsFragment);
                return;
        }
    }

    @Override
    public final void onClear() {
        int i = this.action;
        BaseSearchAdsFragment baseSearchAdsFragment = this.fragment;
        // Codes 0 to 2 map to the first three clear handlers; code 3 and any unlisted value reach
        // the fourth.
        switch (i) {
            case 0:
                BaseSearchAdsFragment.onFirstInputClear(baseSearchAdsFragment);
                return;
            case 1:
                BaseSearchAdsFragment.onSecondInputClear(baseSearchAdsFragment);
                return;
            case 2:
                BaseSearchAdsFragment.onThirdInputClear(baseSearchAdsFragment);
                return;
            default:
                BaseSearchAdsFragment.onFourthInputClear(baseSearchAdsFragment);
                return;
        }
    }

    @Override
    public final void onExpand() {
        BaseSearchAdsFragment.onExpandSimplifiedSearch(this.fragment);
    }

    @Override
    public final void run(Object obj) {
        // The cast assumes the observed value is a Parameters response; any other type throws
        // ClassCastException here.
        BaseSearchAdsFragment.onParametersReceived(this.fragment, (Parameters) obj);
    }
}
