package com.cyvolin.livebox_common.adapter

import io.reactivex.Observable

/**
 * Both type parameters may be nullable, since their bounds are Any?.
 */
interface ObservableAdapter<T: Any?, R: Any?> {

    /**
     * Adapts the given source [Observable] into the specified type.
     */

    fun adapt(source: Observable<T>): R
}
