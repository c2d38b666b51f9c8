/*
 * Bridges RxJava emissions to static handlers in three view-model classes, pairing each value with
 * a stored Kotlin callback. The integer type fixed at construction picks the handler: 0 and 1 go
 * to the CatalogViewModel$decode$1$1 error and success handlers, 2 to 6 to
 * PostingUserInfoViewModel, and anything else to PostingViewModel.acceptResult.
 */
package com.belviria.presentation.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ViewModelConsumer implements Consumer {

    public final int type;
    public final Function1 callback;

    public ViewModelConsumer(Function1 function1, int i) {
        this.type = i;
        this.callback = function1;
    }

    // Dispatches the emitted value to the handler selected by type.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        Function1 function1 = this.callback;
        // Values pass uncast, so a wrong value type shows up only inside the chosen handler; any
        // number outside 0 to 6, negatives included, reaches acceptResult.
        switch (i) {
            case 0:
                CatalogViewModel$decode$1$1.notifyError(obj, function1);
                return;
            case 1:
                CatalogViewModel$decode$1$1.notifySuccess(obj, function1);
                return;
            case 2:
                PostingUserInfoViewModel.acceptStands(obj, function1);
                return;
            case 3:
                PostingUserInfoViewModel.acceptStandsError(obj, function1);
                return;
            case 4:
                PostingUserInfoViewModel.acceptFormData(obj, function1);
                return;
            case 5:
                PostingUserInfoViewModel.acceptStand(obj, function1);
                return;
            case 6:
                PostingUserInfoViewModel.acceptDuplicateAd(obj, function1);
                return;
            default:
                PostingViewModel.acceptResult(obj, function1);
                return;
        }
    }
}
