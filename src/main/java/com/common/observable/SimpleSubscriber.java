package com.common.observable;

import rx.Subscriber;

/**
 * An RxJava 1 subscriber whose callbacks do nothing until overridden.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
