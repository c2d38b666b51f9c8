/*
 * RxJava Action whose selector is fixed at construction: 0 calls
 * ObservableExtensionsKt.releaseIdleResource, and every other value, negatives included, calls
 * FcmOperations.onActionCompleted.
 */
package com.miratra;

import com.belvibex.verticals.cars.firebase.viewmodel.core.FcmOperations;

import io.reactivex.functions.Action;

public final class ActionDispatcher implements Action {
    public final int selector;

    public ActionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ObservableExtensionsKt.releaseIdleResource();
                break;
            default:
                FcmOperations.onActionCompleted();
                break;
        }
    }
}
