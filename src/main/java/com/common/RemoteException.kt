/*
 * Runtime exception carrying an optional remote status and numeric code alongside its message,
 * which is passed on as the exception message.
 */
package com.common

data class RemoteException(
    val status: String? = "",
    val code: Int? = 0,
    val msg: String
) :
    RuntimeException(msg)
