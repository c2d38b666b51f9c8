/*
 * Wraps the RxJava 2 Observer interface in a callback style: the base class keeps the Disposable
 * from onSubscribe and ignores every other event. The nested Builder collects an optional success
 * and error callback and returns an anonymous subclass that routes onNext and onError to them.
 * dispose() acts only after onSubscribe has run.
 */
package com.common.observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public abstract class SimpleObserver<T> implements Observer<T> {

    /**
     * Stays null until onSubscribe runs, which is why dispose and isNotDisposed check it first.
     */
    private Disposable disposable;

    public static <T> Builder<T> build() {
        return new Builder<>();
    }

    public static <T> SimpleObserver<T> of(ParameterizedRunnable<T> successRunnable, ParameterizedRunnable<Throwable> errorRunnable) {
        // Either callback may be null; a null callback makes the matching event a no-op in the
        // built observer.
        return SimpleObserver.<T>build().error(errorRunnable).success(successRunnable).build();
    }

    @Override
    public void onError(final Throwable e) {
    }

    @Override
    public void onNext(final T value) {
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
    }

    public void dispose() {
        // Any exception thrown by the Disposable is printed and swallowed, so dispose never fails
        // for the caller.
        try {
            if (isNotDisposed()) {
                disposable.dispose();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNotDisposed() {
        // Returns false both before subscription (null field) and after disposal, so the built
        // observer drops onNext values in either case.
        return disposable != null && !disposable.isDisposed();
    }

    @Deprecated
    public static class Builder<T> {

        private ParameterizedRunnable<Throwable> errorRunnable;
        private ParameterizedRunnable<T> successRunnable;

        public Builder<T> success(final ParameterizedRunnable<T> successRunnable) {
            this.successRunnable = successRunnable;
            return this;
        }

        public Builder<T> error(final ParameterizedRunnable<Throwable> errorRunnable) {
            this.errorRunnable = errorRunnable;
            return this;
        }

        public SimpleObserver<T> build() {

            // The callbacks are read from the builder's fields each time an event arrives, so
            // calling success or error on the same builder after build changes what this observer
            // invokes.
            return new SimpleObserver<T>() {

                // onNext is only forwarded while the subscription is still active. onError always
                // is, as observeOn marks itself disposed before it delivers the error.
                @Override
                public void onError(final Throwable e) {
                    if (errorRunnable != null) {
                        errorRunnable.run(e);
                    }
                }

                @Override
                public void onNext(final T value) {
                    if (successRunnable != null && isNotDisposed()) {
                        successRunnable.run(value);
                    }
                }
            };
        }
    }

    public interface ParameterizedRunnable<T> {
        void run(final T param);
    }
}
