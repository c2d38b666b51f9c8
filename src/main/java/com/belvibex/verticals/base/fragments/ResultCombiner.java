/*
 * Implements an RxJava BiFunction whose apply hands both incoming values and the stored Kotlin
 * Function2 to one of two static combineResults methods, and returns what that method returns.
 * Kind 0 selects the BaseSearchAdsFragment version and any other value selects the SearchFragment
 * version.
 */
package com.belvibex.verticals.base.fragments;

import com.belvibex.verticals.cars.search.view.fragments.SearchFragment;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class ResultCombiner implements BiFunction {
    public final int kind;
    public final Function2 function;

    public ResultCombiner(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        Function2 function2 = this.function;
        switch (i) {
            case 0:
                return BaseSearchAdsFragment.combineResults(function2, obj, obj2);
            default:
                return SearchFragment.combineResults(function2, obj, obj2);
        }
    }
}
