// Stand-in for the Dart extras library: marks an activity that has an intent builder.
package com.f2prateek.dart

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class HensonNavigable
