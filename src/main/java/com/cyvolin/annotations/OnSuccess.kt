package com.cyvolin.annotations

/**
 * The generated Scimitar binder calls the marked method with the data of a successful call [id].
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class OnSuccess(val id: String)
