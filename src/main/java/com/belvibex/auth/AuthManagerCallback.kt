/*
 * Result callback for AuthManager operations, carrying a success value or an AuthManagerException.
 */
package com.belvibex.auth

import com.belvibex.auth.exception.AuthManagerException

interface AuthManagerCallback<T> {
    fun onSuccess(data: T)

    fun onError(exception: AuthManagerException)
}
