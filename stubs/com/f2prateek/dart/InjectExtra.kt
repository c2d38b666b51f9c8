// Stand-in for the Dart extras library (its Maven parent POM is not served): marks a field that
// Dart.inject fills from the intent extra of the same name, or of the given key.
package com.f2prateek.dart

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectExtra(val value: String = "")
