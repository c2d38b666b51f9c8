package com.evtavia.legacy.presentation.fragments;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that forwards values to the stored function.
 */
public final class ViewModelConsumer implements Consumer {

    public final kotlin.jvm.functions.Function1 function;

    public ViewModelConsumer(Function1 function1) {
        function = function1;
    }

    @Override
    public final void accept(Object value) {
        // Each emitted value is passed to the stored function, and nothing is kept
        // between calls.
        function.invoke(value);
    }

}
