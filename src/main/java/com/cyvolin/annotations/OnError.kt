package com.cyvolin.annotations

/**
 * The generated Scimitar binder calls the marked method with the error of a failed call [id].
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class OnError(val id: String)
