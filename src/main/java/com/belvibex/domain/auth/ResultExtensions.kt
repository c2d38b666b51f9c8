/*
 * Wraps the receiver in Result.Success, e.g. true.toSuccess() for Result<Boolean>.
 */
package com.belvibex.domain.auth

import com.belvibex.domain.Result

fun <T> T.toSuccess(): Result<T> = Result.Success(this)
