/*
 * Base for use cases that turn an Rx Observable into LiveData of State values. execute builds the
 * subclass's stream, runs it on the io scheduler, delivers on main, and posts loading, data or
 * error into a new LiveData; every subscription joins one composite, so dispose cancels them all.
 */
package com.priridor.cars.common.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvolin.runtime.state.State;
import com.cyvolin.runtime.state.StateError;
import com.cyvolin.runtime.state.StateKt;
import com.belvibex.messaging.utils.udf.SingleLiveEvent;
import com.priridor.cars.common.rx.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class UseCase<Params, Data> {

    private final AppSchedulers appSchedulers;
    private final CompositeDisposable compositeDisposable;
    /**
     * Must be set through asSingleEvent before execute to take effect; once set, it stays for
     * every later call.
     */
    private boolean singleEvent = false;

    public UseCase(@NonNull AppSchedulers appSchedulers) {
        this.appSchedulers = appSchedulers;
        this.compositeDisposable = new CompositeDisposable();
    }

    private static <T> void postError(MutableLiveData<State<T>> data, Throwable throwable) {
        // setValue needs the main thread, which holds because results and errors are observed on
        // the main scheduler.
        data.setValue(StateKt.error(new StateError(throwable)));
    }

    private void addDispose(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    private static <T> void postLoading(MutableLiveData<State<T>> data, Disposable disposable) {
        data.setValue(StateKt.loading());
    }

    @NonNull
    private Consumer<State<Data>> setData(MutableLiveData<State<Data>> data) {
        return data::setValue;
    }

    @NonNull
    private Consumer<Throwable> setError(MutableLiveData<State<Data>> data) {
        return throwable -> postError(data, throwable);
    }

    @NonNull
    private Consumer<Disposable> setLoading(MutableLiveData<State<Data>> data) {
        return disposable -> postLoading(data, disposable);
    }

    public final void dispose() {
        // A disposed composite disposes anything added later, so execute after this returns
        // LiveData whose stream is cancelled at once.
        compositeDisposable.dispose();
    }

    public abstract Observable<State<Data>> buildObservable(@Nullable Params params);

    @NonNull
    public final LiveData<State<Data>> execute(@Nullable Params params) {
        MutableLiveData<State<Data>> data;

        if (singleEvent) {
            data = new SingleLiveEvent<>();
        } else {
            data = new MutableLiveData<>();
        }

        // Loading is set when the subscription starts, then each emitted State replaces it; an
        // error becomes an error State instead of being thrown.
        addDispose(
                buildObservable(params)
                        .subscribeOn(appSchedulers.io())
                        .observeOn(appSchedulers.main())
                        .doOnSubscribe(setLoading(data))
                        .subscribe(setData(data), setError(data))
        );

        return data;
    }

    public void asSingleEvent() {
        this.singleEvent = true;
    }
}
