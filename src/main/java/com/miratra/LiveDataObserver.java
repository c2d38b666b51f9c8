/*
 * LiveData observer that hands each emitted value and the stored Kotlin function to one of two
 * static helpers: selector 0 uses LiveDataExtensionsKt.notifyIfNonNull, and any other value uses
 * PagingFragmentKt.notifyObserver.
 */
package com.miratra;

import androidx.lifecycle.Observer;

import com.belvibex.verticals.cars.listing.paging.PagingFragmentKt;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    public final int selector;
    public final Function1 callback;

    public LiveDataObserver(Function1 function1, int selector) {
        this.selector = selector;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.selector;
        Function1 callback = this.callback;
        switch (selector) {
            case 0:
                LiveDataExtensionsKt.notifyIfNonNull(value, callback);
                return;
            default:
                PagingFragmentKt.notifyObserver(value, callback);
                return;
        }
    }
}
