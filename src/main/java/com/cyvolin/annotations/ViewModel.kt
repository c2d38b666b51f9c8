package com.cyvolin.annotations

/**
 * Marks the view-model field that the generated Scimitar binder creates through the @ViewModelFactory field.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModel
