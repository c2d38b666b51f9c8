/*
 * Adapts a Kotlin Function1 callback to an RxJava Consumer for PostPresenter: each emitted value
 * goes, with the stored callback, to one of two static handlers chosen by the type fixed at
 * construction.
 */
package com.belviria.presentation.view.post;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PostPresenterConsumer implements Consumer {
    public final int type;
    public final Function1 callback;

    public PostPresenterConsumer(Function1 function1, int i) {
        this.type = i;
        this.callback = function1;
    }

    // Dispatches the emitted value to the handler selected by type.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        Function1 function1 = this.callback;
        // Only 0 selects handleNext; any other value, negatives included, selects handleError.
        switch (i) {
            case 0:
                PostPresenter.handleNext(obj, function1);
                return;
            default:
                PostPresenter.handleError(obj, function1);
                return;
        }
    }
}
