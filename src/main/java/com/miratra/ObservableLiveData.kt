package com.miratra

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A LiveData fed by this Observable while it has active observers: it subscribes when the first
 * observer becomes active and disposes when the last one goes. Errors end the feed silently, so
 * streams carry failures as values (see toStateAdapter).
 */
fun <T> Observable<T>.toLiveData(): LiveData<T> = object : LiveData<T>() {
    private var disposable: Disposable? = null

    override fun onActive() {
        disposable = this@toLiveData.subscribe({ postValue(it) }, { })
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}
