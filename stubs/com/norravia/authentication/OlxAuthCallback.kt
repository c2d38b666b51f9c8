// Stand-in for the hosted login SDK: result callback.
package com.norravia.authentication

interface OlxAuthCallback<T> {
    fun onSuccess(data: T)
    fun onError(exception: OlxAuthException)
}
