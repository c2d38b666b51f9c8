package com.cyvolin.annotations

/**
 * Marks the StateObserver field that the generated Scimitar binder assigns; [id] names the call
 * whose @OnLoading, @OnSuccess and @OnError methods the observer calls.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class BindObserver(val id: String)
