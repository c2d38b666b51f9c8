/*
 * RxJava 1 Action0 that only runs ObservableExtensionsKt.releaseIdleResourceOnTerminate.
 */
package com.miratra;

import rx.functions.Action0;

public final class ObservableCompletionAction implements Action0 {
    @Override
    public final void call() {
        ObservableExtensionsKt.releaseIdleResourceOnTerminate();
    }
}
