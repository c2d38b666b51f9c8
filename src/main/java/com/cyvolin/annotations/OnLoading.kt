package com.cyvolin.annotations

/**
 * The generated Scimitar binder calls the marked method while the call [id] is loading.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class OnLoading(val id: String)
