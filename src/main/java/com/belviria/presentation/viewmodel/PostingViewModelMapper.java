/*
 * Wraps a Kotlin Function1 as an RxJava Function: apply passes each value and the stored mapper to
 * PostingViewModel.applyMapping and returns its result unchanged.
 */
package com.belviria.presentation.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PostingViewModelMapper implements Function {
    public final Function1 mapper;

    public PostingViewModelMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return PostingViewModel.applyMapping(obj, this.mapper);
    }
}
