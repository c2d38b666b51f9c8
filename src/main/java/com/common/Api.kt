/*
 * Adds an extension that passes each emitted response through BaseResponseErrorMapper using
 * flatMap.
 */
package com.common

import com.belvibex.verticals.base.data.net.responses.BaseResponse

import io.reactivex.Observable

fun <T: BaseResponse> Observable<T>.errorMapper(): Observable<T> {
    return this.flatMap(BaseResponseErrorMapper())
}
