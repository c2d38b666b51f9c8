package com.cyvolin.annotations

/**
 * Marks the ViewModelProvider.Factory field that the generated Scimitar binder uses to create the @ViewModel field.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelFactory
