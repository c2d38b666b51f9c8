package com.belvibex.auth.di

import javax.inject.Qualifier

/** The CoroutineScope that auth work outlives screens in. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthCoroutineScope
