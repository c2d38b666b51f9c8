/*
 * In-process publish/subscribe. post pushes any object through a serialized publish subject. Each
 * register call receives only events posted after it, delivered on the posting thread or, with the
 * UI variant, on the Android main thread.
 */
package com.belvibex.verticals.base.rx;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event) {
        bus.onNext(event);
    }

    @SuppressWarnings("unchecked")
    public <T> Subscription register(Class<T> clazz, Action1<T> action) {
        // This uses exact class equality rather than instanceof, so an instance of a subclass
        // never reaches a subscriber registered for its parent. Delivery continues until the
        // returned Subscription is unsubscribed.
        return bus.filter(o -> o.getClass().equals(clazz))
                .map(o -> (T) o)
                .subscribe(action);
    }

    @SuppressWarnings("unchecked")
    public <T> Subscription registerAndRunOnUiThread(Class<T> clazz, Action1<T> action) {
        return bus.filter(o -> o.getClass().equals(clazz))
                .map(o -> (T) o)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);

    }

}
